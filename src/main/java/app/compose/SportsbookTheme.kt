package app.compose

/**
 * Theme of the sportsbook product.
 */
object SportsbookTheme : Brand()
