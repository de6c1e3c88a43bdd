package app.http

/** The screen densities the collector names; any other is sent as unknown. */
enum class ScreenCategory {
    MDPI,
    HDPI,
}
