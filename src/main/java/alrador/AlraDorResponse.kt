/*
 * Data holder for one session's interval, session time, amount wagered and start time.
 */
package alrador

data class AlraDorResponse(
    val alraDorInterval: Int,
    val sessionTimeMinutes: Int,
    val sessionTimeSeconds: Int,
    val amountWagered: Double,
    val sessionStartTime: String,
)
