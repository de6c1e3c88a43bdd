package app.compose

/**
 * Theme of the picks product.
 */
object PicksTheme : Brand()
