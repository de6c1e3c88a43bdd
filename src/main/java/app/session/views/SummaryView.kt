package app.session.views

import androidx.fragment.app.Fragment
import app.debug.SummaryFragment
import doctor.DebugView

/** The doctor app's summary: every check of the session and its result. */
class SummaryView : DebugView {
    override fun createFragment(): Fragment = SummaryFragment()
}
