package app.session.views

import androidx.fragment.app.Fragment
import app.debug.TestResultsFragment
import doctor.DebugView

/** The doctor app's view of the web view tests: their results. */
class WebView2 : DebugView {
    override fun createFragment(): Fragment = TestResultsFragment()
}
