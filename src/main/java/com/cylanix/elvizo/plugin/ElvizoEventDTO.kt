/*
 * Holds one event string, and Keep shields it from code shrinking.
 */
package com.cylanix.elvizo.plugin

import androidx.annotation.Keep

@Keep
data class ElvizoEventDTO(val event: String)
