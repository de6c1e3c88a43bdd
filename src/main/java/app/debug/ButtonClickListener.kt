package app.debug

import android.view.View
import app.session.DoctorAppState
import app.session.actions.DoctorAction
import app.session.views.SummaryView
import app.session.views.TestChoiceView

/**
 * The doctor's result buttons: [kind] 1 opens the summary of the session's checks, 2 goes back to
 * the choice of tests.
 */
class ButtonClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val state = DoctorAppState.instance ?: return
        when (kind) {
            1 -> state.dispatch(DoctorAction(SummaryView()))
            2 -> state.dispatch(DoctorAction(TestChoiceView()))
        }
    }
}
