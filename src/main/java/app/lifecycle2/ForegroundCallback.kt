package app.lifecycle2

/** Told when the app as a whole comes to or leaves the foreground (see [ActivityLifecycleTracker]). */
interface ForegroundCallback {
    fun onAppStarted()

    fun onAppResumed()

    fun onAppPaused()

    fun onAppStopped()
}
