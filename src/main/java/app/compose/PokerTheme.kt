package app.compose

/**
 * Theme of the poker product.
 */
object PokerTheme : Brand()
