/*
 * Keeps a weak reference to the resumed activity in the owner's target slot: kind 0 stores it, and
 * any other kind clears the slot on destroy.
 */
package app.lifecycle

import android.app.Activity
import android.util.Log

import java.lang.ref.WeakReference

class ActivityTracker2(
    val kind: Int,
    val owner: ResolverHolder,
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        when (kind) {
            0 -> {
                Log.v("onActivityResumed: %s", activity.javaClass.simpleName)
                owner.target = WeakReference(activity)
            }

            else -> {
                Log.v("onActivityDestroyed: %s", activity.javaClass.simpleName)
                // The slot is cleared only if it still holds this activity, so destroying an older
                // activity leaves a newer one in place.
                val ref = owner.target as WeakReference<*>?
                if (ref?.get() == activity) {
                    owner.target = null
                }
            }
        }
    }
}
