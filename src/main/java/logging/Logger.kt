package logging

import timber.log.Timber

/**
 * The app's logger. v/d/i/w/e take a format string and its arguments (formatted only when there
 * are arguments), optionally after a Throwable; the tag forms log the message as it is under the
 * given tag. Every call goes through Timber, so output goes to the trees that are planted.
 */
interface Logger {
    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)

    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)

    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)

    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    fun e(t: Throwable?) = Timber.e(t)

    fun e(tag: String, message: String, t: Throwable? = null) = Timber.tag(tag).e(t, message)

    fun debug(message: String) = Timber.d(message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)

    fun log(message: String) = Timber.i(message)

    fun log(tag: String, message: String) = Timber.tag(tag).i(message)

    /**
     * Static use (`Logger.d(...)`) logs the same way; the tag forms take the tag first.
     */
    companion object : Logger {
        fun d(tag: String, message: String) = Timber.tag(tag).d(message)

        fun debug(tag: String, message: String?) = Timber.tag(tag).d(message)
    }
}
