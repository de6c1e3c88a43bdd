/*
 * Holds one url string in a data class that @Keep protects from code shrinking.
 */
package com.cylanix.libs.externalurllauncher.plugin

import androidx.annotation.Keep

@Keep data class ExternalUrlLauncherDTO(
    val url: String
)
