/*
 * Gson fills this from the fetch payload; null flagKeys means no key filter.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeFetchRequestDTO(val flagKeys: List<String>? = null)
