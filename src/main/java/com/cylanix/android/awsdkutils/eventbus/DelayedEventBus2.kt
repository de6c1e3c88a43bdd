package com.cylanix.android.awsdkutils.eventbus

/** The whole bus that the SDK's parts are handed: delayed, tagged and sticky posts beside the plain ones. */
interface DelayedEventBus2 : DelayableEventBus, StickyEventBus2
