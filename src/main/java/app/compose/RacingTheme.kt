package app.compose

/**
 * Theme of the racing product.
 */
object RacingTheme : Brand()
