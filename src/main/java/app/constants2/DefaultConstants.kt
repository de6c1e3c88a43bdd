package app.constants2

import java.util.Calendar

/**
 * Companion of [SharedConstants]: values read at the time of the call.
 */
class DefaultConstants {
    /** A new Calendar set to now in the default time zone. */
    fun now(): Calendar = Calendar.getInstance()
}
