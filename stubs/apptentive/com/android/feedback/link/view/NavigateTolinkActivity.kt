/*
 * Stand-in for the survey SDK's in-app link screen (Apptentive kit v6, not served): the members that
 * the project's shared click and result dispatchers call. Both the close click and the returning
 * activity result end the screen.
 */
package apptentive.com.android.feedback.link.view

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult

class NavigateTolinkActivity : Activity() {
    companion object {
        /** The opened link's activity came back: the screen has done its job. */
        @JvmStatic
        fun Q(activity: NavigateTolinkActivity?, result: ActivityResult?) {
            activity?.finish()
        }

        /** The close button was clicked. */
        @JvmStatic
        fun R(activity: NavigateTolinkActivity, view: View) {
            activity.finish()
        }
    }
}
