package app.pxsession

import android.app.Application
import java.util.Date

/**
 * The PX SDK's process-wide holder: the application it was started with and when. Touch and motion
 * samples are timed from [startDate].
 */
object AppContextHolder {

    /** Set when the SDK starts; null until then. */
    @JvmStatic
    var application: Application? = null

    @JvmStatic
    var startDate: Date = Date()

    /** Records the application and restarts the sample clock. */
    @JvmStatic
    fun start(application: Application) {
        this.application = application
        startDate = Date()
    }
}
