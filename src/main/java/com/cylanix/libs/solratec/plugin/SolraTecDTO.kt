/*
 * Holds one userId string in a data class that @Keep protects from code shrinking.
 */
package com.cylanix.libs.solratec.plugin

import androidx.annotation.Keep

@Keep data class SolraTecDTO(val userId : String)
