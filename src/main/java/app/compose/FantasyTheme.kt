package app.compose

/**
 * Theme of the fantasy (DFS) product.
 */
object FantasyTheme : Brand()
