/*
 * An immutable one-field record holding a reason string, whose equality compares only that string.
 */
package com.cylanix.libs.location.enforcer.plugin

import androidx.annotation.Keep

@Keep
data class StartGeolocationDTO(val reason: String)
