package strings

/**
 * Joins pieces onto a builder and returns the built string.
 */
object UrlBuilder {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String?, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun join(first: String?, second: String?, third: String?, fourth: String?): String =
        StringBuilder().append(first).append(second).append(third).append(fourth).toString()
}
