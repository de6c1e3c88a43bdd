/*
 * Request body holding the user id to set. @Keep preserves its field name.
 */
package com.cylanix.libs.appsflyer.plugin.dto

import androidx.annotation.Keep

@Keep
internal data class AppsFlyerSetUserIdRequest(
    val userId: String
)
