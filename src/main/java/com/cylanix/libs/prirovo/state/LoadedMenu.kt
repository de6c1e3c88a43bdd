package com.cylanix.libs.prirovo.state

/**
 * Loaded state with menu items
 */
public data class LoadedMenu(
    val menuItems: List<MenuItemState>
) : MenuState {
    /**
     * Prints as Loaded(...) instead of the default LoadedMenu(...) form.
     */
    override fun toString(): String = "Loaded(menuItems=$menuItems)"
}
