package app.cookies2

import java.util.Date

/**
 * The current time, for cookie dates.
 */
class DateProvider {
    fun now(): Date = Date()
}
