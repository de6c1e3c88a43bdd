package elvizo

import android.app.Activity
import android.app.Application
import apptentive.com.android.feedback.Apptentive
import java.lang.ref.WeakReference

/**
 * The one survey SDK wrapper that Koin binds as ElvizoSurveys, ElvizoEvents and ElvizoLifecycle, so
 * all three share its state. The account id and signature come from APPTENTIVE_ACCOUNT_ID and
 * APPTENTIVE_SIGNATURE.
 */
class ElvizoWrapper(
  private val application: Application,
  private val accountId: String?,
  private val signature: String?,
) : ElvizoSurveys, ElvizoEvents, ElvizoLifecycle, ApptentiveActivityTracker {

  override var activityRef: WeakReference<Activity>? = null

  override fun register() = Apptentive.register(application, accountId, signature)

  override fun engage(event: String) = Apptentive.engage(event)

  override fun addUserProperties(properties: Map<String, String>) {
    properties.forEach { (name, value) -> Apptentive.addCustomPersonData(name, value) }
  }
}
