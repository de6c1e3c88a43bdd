/*
 * Turns lifecycle ON_START and ON_STOP into a foreground flag: each transition posts a log event,
 * updates appStatus, then adds or clears the sticky AppInForeground event, and getAttributes
 * reports the flag. All other lifecycle events are ignored.
 */
package com.cylanix.libs.geolocationsdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.logging.AppStatus
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

// Tracks whether the app is in the foreground by watching lifecycle start/stop events
// and publishes the state on the bus.
data class AppLifecycleObserver(val bus: DelayedEventBus2): LifecycleEventObserver, IAttributeProvider {
  /**
   * Defaults to FOREGROUND, so getAttributes reports foreground before any lifecycle event
   * arrives.
   */
  var appStatus = AppStatus.FOREGROUND

  private fun onMoveToForeground() {
    bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Foregrounded")))
    appStatus = AppStatus.FOREGROUND
    // Sticky, so subscribers that register later still receive it until ON_STOP removes it.
    bus.postSticky(AppInForeground)
  }

  private fun onMoveToBackground() {
    bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Backgrounded")))
    appStatus = AppStatus.BACKGROUND
    bus.removeStickyEvent(AppInForeground::class.java)
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when(event) {
      Lifecycle.Event.ON_START -> onMoveToForeground()
      Lifecycle.Event.ON_STOP -> onMoveToBackground()
      else -> {}
    }
  }

  override fun getAttributes(): Map<String, String> = mapOf("appStatus" to appStatus.status)
}
