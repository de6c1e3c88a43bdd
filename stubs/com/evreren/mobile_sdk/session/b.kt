/*
 * Stand-in for the PX SDK's session steps (com.evreren.mobile_sdk.session, renamed vendor SDK, not
 * served). [d] is the step run on IO once the block screen is dismissed; with no collector to reach
 * there is nothing to refresh, so the step ends at once.
 */
package com.evreren.mobile_sdk.session

import app.pxsession.SessionHandle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object b {
    @JvmStatic
    fun d(session: SessionHandle, blocked: Boolean, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
}
