package doctor

import androidx.fragment.app.Fragment

/** One of the PX doctor app's screens (start, native tests, web view tests), as its state keeps them. */
interface DebugView {
    /** The screen's content, shown by the doctor screen while this view is the current one. */
    fun createFragment(): Fragment
}
