package app.session.views

import androidx.fragment.app.Fragment
import app.debug.TestResultsFragment
import doctor.DebugView

/** The doctor app's view of the native-screen tests: their results. */
class NativeView : DebugView {
    override fun createFragment(): Fragment = TestResultsFragment()
}
