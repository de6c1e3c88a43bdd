package app.compose

/**
 * Theme of the predicts (futures) product.
 */
object PredictsTheme : Brand()
