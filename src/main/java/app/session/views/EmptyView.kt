package app.session.views

import androidx.fragment.app.Fragment
import doctor.DebugView

/** The doctor app's start view: no test screen chosen yet. */
class EmptyView : DebugView {
    override fun createFragment(): Fragment = Fragment()
}
