package app.http

/** The screen densities the collector names; any other is sent as unknown. */
enum class ScreenCategory {
    MDPI,
    HDPI;

    companion object {
        /** The category of a display density in dots per inch; null for any other density. */
        fun of(dpi: Int): ScreenCategory? = when (dpi) {
            android.util.DisplayMetrics.DENSITY_MEDIUM -> MDPI
            android.util.DisplayMetrics.DENSITY_HIGH -> HDPI
            else -> null
        }
    }
}
