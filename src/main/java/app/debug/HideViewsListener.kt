package app.debug

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.futures.MainThreadTask
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity

/**
 * When the animation ends, either hides the activity's loading views and runs [onEnd],
 * or, if [delayed] is set, hands the activity and [onEnd] to a task posted two seconds later.
 */
class HideViewsListener(
    private val activity: PXDoctorActivity,
    private val delayed: Boolean,
    private val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // No-op
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        // No-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (delayed) {
            // Nothing is hidden here in the delayed case; the main-looper task posted for 2000 ms
            // later receives the activity and onEnd instead.
            Handler(Looper.getMainLooper()).postDelayed(MainThreadTask(3, activity, onEnd), 2000)
        } else {
            // All four views are hidden before onEnd runs, so the callback sees them gone; the
            // activity's layout must contain every one of these ids.
            activity.findViewById<View>(R.id.progress_image)!!.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.logo_image)!!.visibility = View.GONE
            activity.findViewById<TextView>(R.id.status_text)!!.visibility = View.GONE
            activity.findViewById<TextView>(R.id.variation_text)!!.visibility = View.GONE
            onEnd?.invoke()
        }
    }
}
