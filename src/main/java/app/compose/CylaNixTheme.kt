package app.compose

/**
 * The base brand, used when no product theme applies. It is [FlagshipTheme], the theme whose tag
 * is "cylanix".
 */
val CylaNixTheme: Brand
    get() = FlagshipTheme
