package coretime

/**
 * Source of the current time, so that time-based logic can be given another clock.
 */
fun interface Clock {
    fun currentTimeMillis(): Long

    companion object {
        /** The device's wall clock. */
        fun system(): Clock = Clock { System.currentTimeMillis() }
    }
}
