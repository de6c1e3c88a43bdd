package app.session.views

import doctor.DebugView

/** The doctor app's start view: no test screen chosen yet. */
class EmptyView : DebugView
