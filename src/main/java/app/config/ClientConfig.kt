package app.config

/**
 * Builds the collector's host names from templates.
 */
object ClientConfig {
    /**
     * Puts [value] in place of each "%@" in [template]: ("collector-%@.", "abc") gives
     * "collector-abc.".
     */
    @JvmStatic
    fun format(template: String, value: String): String = template.replace("%@", value)
}
