package reporting

import logging.AppLogger

/**
 * Something that errors are reported through. [report] hands a consumed exception to the app log.
 */
interface ErrorReporter {

    companion object {
        @JvmStatic
        fun report(error: Throwable) {
            AppLogger.e(error)
        }
    }
}
