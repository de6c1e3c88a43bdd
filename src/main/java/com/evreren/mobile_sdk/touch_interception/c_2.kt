package com.evreren.mobile_sdk.touch_interception

import android.view.MotionEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Launched for each intercepted touch: records [event] through [handleData]. The window callback
 * hands over a copy, since the original event is recycled once dispatched.
 */
class c_2(
    private val event: MotionEvent,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handleData(event)
    }
}
