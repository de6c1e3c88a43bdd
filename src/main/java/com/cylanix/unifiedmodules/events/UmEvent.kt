/*
 * Event record sent to the page as JSON, where only name is required.
 */
package com.cylanix.unifiedmodules.events

import androidx.annotation.Keep

@Keep
data class UmEvent(
        val name: String,
        val data: String? =null,
        val vendorTag: String? = null
)
