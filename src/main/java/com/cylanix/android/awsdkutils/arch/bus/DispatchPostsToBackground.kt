/*
 * Wraps a sticky event bus so that post and postSticky run the wrapped bus's call as a lambda on a
 * scheduled executor, except for event classes annotated with UiThread.
 */
package com.cylanix.android.awsdkutils.arch.bus

import com.cylanix.android.awsdkutils.eventbus.DelegatingEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import java.util.concurrent.ScheduledThreadPoolExecutor

internal class DispatchPostsToBackground(
    bus: StickyEventBus,
    private val executor: ScheduledThreadPoolExecutor
) : DelegatingEventBus(bus) {

    override fun postSticky(event: Any) {
        dispatch(event) { super.postSticky(event) }
    }

    override fun post(event: Any) {
        dispatch(event) { super.post(event) }
    }

    // Events annotated with UiThread are delivered on the calling thread, all others on the executor.
    private fun dispatch(event: Any, action: () -> Unit) {
        if (event::class.java.isAnnotationPresent(UiThread::class.java)) {
            action()
        } else {
            // The lambda runs later on a pool thread, so post returns before the wrapped bus
            // receives the event.
            executor.execute(action)
        }
    }

}
