package app.pxsession

import app.runner.SubmitContext

/** One started PX session: the app's setup it runs with. */
class SessionHandle(val configuration: SubmitContext.Config)
