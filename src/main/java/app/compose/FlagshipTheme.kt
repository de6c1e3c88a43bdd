package app.compose

/**
 * Theme of the flagship brand.
 */
object FlagshipTheme : Brand()
