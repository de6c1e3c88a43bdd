package com.cylanix.libs.prirovo.state

import model.AlertIcon

/**
 * Loaded state with icon and body text
 */
public data class LoadedWithIcon(
    val icon: AlertIcon?,
    val bodyText: String
) : AlertState {
    /**
     * Prints as Loaded(...) instead of the default LoadedWithIcon(...) form.
     */
    override fun toString(): String = "Loaded(icon=$icon, bodyText=$bodyText)"
}
