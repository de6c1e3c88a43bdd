/*
 * Holds string user properties by key, and Keep shields it from shrinking.
 */
package com.cylanix.elvizo.plugin

import androidx.annotation.Keep

@Keep
data class ElvizoUserPropertiesDTO(val properties: Map<String, String>)
