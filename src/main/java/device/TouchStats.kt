package device

/**
 * Battery readings of the sticky ACTION_BATTERY_CHANGED broadcast as the collector sends them:
 * [label] the level in percent, [type] the health, [phase] the plug source, [tool] the charging
 * status, [note] the technology, [scale] the temperature in tenths of a degree and [delay] the
 * voltage in millivolts.
 */
data class TouchStats(
    val label: Int,
    val type: Int,
    val phase: Int,
    val tool: Int,
    val note: String?,
    val scale: Int,
    val delay: Int
)
