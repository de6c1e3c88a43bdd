package app.compose

/**
 * Theme of the faceoff (skilled games) product.
 */
object FaceoffTheme : Brand()
