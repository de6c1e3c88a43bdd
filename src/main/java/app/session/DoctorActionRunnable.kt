/*
 * Runs one of several fixed steps against a DoctorAppState, chosen by the index given at
 * construction, so one Runnable type can be posted for different moments. Indices 0 and 4 perform
 * a WebView2 action followed by d_2.SHOW_DOCTOR. Indices 3 and 5 do the same with NativeView.
 * Index 1 updates the status, and index 2 marks the content loaded.
 */
package app.session

import app.session.actions.DoctorAction
import app.session.views.EmptyView
import app.session.views.NativeView
import app.session.views.TestChoiceView
import app.session.views.WebView2
import com.evreren.mobile_sdk.doctor_app.`c$i`
import com.evreren.mobile_sdk.doctor_app.d_2

class DoctorActionRunnable(val owner: DoctorAppState , val index : Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                owner.performActions(listOf(DoctorAction(WebView2()), DoctorAction(d_2.SHOW_DOCTOR)))
            }
            1 -> {
                owner.updateStatus(`c$i`.p)
            }
            2 -> {
                owner.content.loaded = true
                 owner.navigation.showBack = true
                // Falls back to the test choice screen only when nothing has been shown yet, so a
                // view that is already shown is kept.
                if (owner.navigation.state is EmptyView) {
                     owner.performAction(DoctorAction(TestChoiceView()))
                }
            }
            3 -> {
                owner.performActions(listOf(DoctorAction(NativeView()), DoctorAction(d_2.SHOW_DOCTOR)))
            }
            4 -> {
                owner.performActions(listOf(DoctorAction(WebView2()), DoctorAction(d_2.SHOW_DOCTOR)))
            }
            5 -> {
                owner.performActions(listOf(DoctorAction(NativeView()), DoctorAction(d_2.SHOW_DOCTOR)))
            }
            else -> {
                // Any index outside 0 to 5, negatives included, clears the status by passing null.
                owner.updateStatus(null)
            }
        }
    }
}
