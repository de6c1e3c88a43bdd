/*
 * Carries one flag key in a request, kept from shrinking.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeFlagRequestDTO(val key: String)
