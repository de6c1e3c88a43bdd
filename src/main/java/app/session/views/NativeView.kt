package app.session.views

import doctor.DebugView

/** The doctor app's view of the native-screen tests. */
class NativeView : DebugView
