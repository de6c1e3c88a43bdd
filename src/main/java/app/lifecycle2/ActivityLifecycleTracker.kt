/*
 * Counts resumed and started activities and turns those counts into app-level resume, pause, start
 * and stop events on the callback. The paused and started flags let each event fire once per
 * transition: paused clears on the first resume and is set again on the last pause, while stop
 * fires only when no activity is started and the app is paused, then re-arms started.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleTracker(
    val callback: ForegroundCallback
) : Application.ActivityLifecycleCallbacks {

    val resumeCount = AtomicInteger(0)
    val startCount = AtomicInteger(0)
    /**
     * Both flags begin true, so the very first resume and start are reported.
     */
    val paused = AtomicBoolean(true)
    val started = AtomicBoolean(true)

    override fun onActivityPaused(activity: Activity) {
        if (resumeCount.decrementAndGet() == 0 && !paused.getAndSet(true)) {
            callback.onAppPaused()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumeCount.incrementAndGet() == 1 && paused.getAndSet(false)) {
            callback.onAppResumed()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startCount.incrementAndGet() == 1 && started.getAndSet(false)) {
            callback.onAppStarted()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startCount.decrementAndGet() == 0 && paused.get()) {
            callback.onAppStopped()
            started.set(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No-op
    }
}
