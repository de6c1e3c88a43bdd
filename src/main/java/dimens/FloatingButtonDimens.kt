package dimens

import app.ui.FloatingButtonDimens

/** The plugin registry's dimensions are the floating button's. */
typealias PluginRegistryDimens = FloatingButtonDimens

/**
 * The chat overlay's floating button, built on a 56-dp avatar: 80 dp wide and 104 dp high, the
 * size of the overlay window that holds it.
 */
val floatingButtonDimens: FloatingButtonDimens = FloatingButtonDimens(56f)
