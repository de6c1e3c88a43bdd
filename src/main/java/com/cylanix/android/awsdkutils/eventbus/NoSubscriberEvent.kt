package com.cylanix.android.awsdkutils.eventbus

/**
 * Wrapper event for notifying when there are no subscribers for an event.
 */
data class NoSubscriberEvent(val originalEvent: Any)
