package com.cylanix.android.awsdkutils.eventbus

/** A bus that keeps the last event of each type: [postSticky] caches and posts it. */
interface StickyEventBus2 : EventBusCore {
    fun postSticky(event: Any)
}
