package com.cylanix.container

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManagerInitializer

/**
 * The application as the tests run it: Robolectric takes this Test-named subclass of the manifest's application in its
 * place, and it adds what Android's host does around the app and Robolectric leaves out.
 * - Android creates the manifest's content providers before Application.onCreate: the startup provider's WorkManager
 *   entry has started WorkManager when the start's push set-up uses it. The startup provider's other entry (the
 *   process lifecycle) is left to the tests that set the provider up (AgeGateTest).
 * - Android pauses the screen in front when another comes in front of it; Robolectric leaves it resumed when a test
 *   starts another activity.
 */
class TestContainerApplication : ContainerApplication() {
    override fun onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        registerActivityLifecycleCallbacks(FrontScreen())
        super.onCreate()
    }

    private class FrontScreen : ActivityLifecycleCallbacks {
        private var resumed: Activity? = null

        override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
            resumed?.takeIf { it !== activity }?.let { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
        }

        override fun onActivityResumed(activity: Activity) {
            resumed = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (resumed === activity) resumed = null
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (resumed === activity) resumed = null
        }

        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }
}
