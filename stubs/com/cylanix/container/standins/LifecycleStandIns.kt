/*
 * Stand-in for one of the lifecycle listeners that ContainerApplication registers by name, until its
 * area is in the build: the fraud SDK's activity listener ("SolraTec"; its wrapper is not in the
 * build yet). It receives the callbacks and does nothing with them.
 */
package com.cylanix.container.standins

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleStandIn : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

class SolraTecActivityLifecycleStandIn : ActivityLifecycleStandIn()
