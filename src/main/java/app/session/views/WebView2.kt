package app.session.views

import doctor.DebugView

/** The doctor app's view of the web view tests. */
class WebView2 : DebugView
