/*
 * Stand-ins for three of the lifecycle listeners that ContainerApplication registers by name, until
 * their areas are in the build: the in-app survey SDK's listeners ("Elvizo"; the SDK is not served)
 * and the fraud SDK's activity listener ("SolraTec"; its wrapper is not in the build yet). They
 * receive the callbacks and do nothing with them.
 */
package com.cylanix.container.standins

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

class ElvizoApplicationLifecycleStandIn : DefaultLifecycleObserver

open class ActivityLifecycleStandIn : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

class ElvizoActivityLifecycleStandIn : ActivityLifecycleStandIn()

class SolraTecActivityLifecycleStandIn : ActivityLifecycleStandIn()
