/*
 * Identifier and version of one module. @Keep keeps the field names that serialization relies on.
 */
package com.cylanix.libs.appinfo.plugin

import androidx.annotation.Keep

@Keep
data class ModuleDTO(
    val identifier: String,
    val version: String,
)
