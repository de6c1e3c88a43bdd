package app.session.views

import androidx.fragment.app.Fragment
import app.debug.DoctorLayoutHelper
import doctor.DebugView

/** The doctor app's choice of tests: on the native screens or in the web view. */
class TestChoiceView : DebugView {
    override fun createFragment(): Fragment = DoctorLayoutHelper()
}
