/*
 * Stand-in for the in-app survey SDK's entry point (apptentive.com.android.feedback, Apptentive kit
 * v6, which Maven Central does not serve), written from the project's callers (elvizo.ElvizoWrapper,
 * analytics.ActivityCallbacks): only the members they call. It records what it is given and shows
 * nothing: no survey, no message center, no network call.
 */
package apptentive.com.android.feedback

import android.app.Activity
import android.app.Application

/** Tells the SDK which activity it may show its screens over; null when there is none. */
interface ApptentiveActivityInfoCallback {
    fun getApptentiveActivityInfo(): Activity?
}

object Apptentive {
    var application: Application? = null
        private set
    var accountId: String? = null
        private set
    var signature: String? = null
        private set
    var activityInfoCallback: ApptentiveActivityInfoCallback? = null
        private set

    /** The events engaged so far, oldest first. */
    val engagedEvents: MutableList<String> = mutableListOf()

    /** The person's custom data as last set, by name. */
    val customPersonData: MutableMap<String, String> = mutableMapOf()

    fun register(application: Application, accountId: String?, signature: String?) {
        this.application = application
        this.accountId = accountId
        this.signature = signature
    }

    fun engage(event: String) {
        engagedEvents.add(event)
    }

    fun addCustomPersonData(name: String, value: String) {
        customPersonData[name] = value
    }

    fun registerApptentiveActivityInfoCallback(callback: ApptentiveActivityInfoCallback) {
        activityInfoCallback = callback
    }

    fun unregisterApptentiveActivityInfoCallback() {
        activityInfoCallback = null
    }
}
