package com.salesforce.android.smi.network.internal.api.sse

/** An event of the messaging service's realtime stream. */
sealed class ServerSentEvent {
    /** The state of the realtime connection. */
    sealed class Connection : ServerSentEvent() {
        data object Open : Connection()
        data object Closed : Connection()
    }
}
