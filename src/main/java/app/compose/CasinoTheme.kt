package app.compose

/**
 * Theme of the casino product.
 */
object CasinoTheme : Brand()
