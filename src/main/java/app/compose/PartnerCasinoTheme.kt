package app.compose

/**
 * Theme of the partner casino brand.
 */
object PartnerCasinoTheme : Brand()
