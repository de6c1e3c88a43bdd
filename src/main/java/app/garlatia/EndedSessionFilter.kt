package app.garlatia

import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import kotlinx.coroutines.flow.FlowCollector
import messaging.state.SessionState

/**
 * Passes on only the session states whose status is [ChatSessionStatus.Ended].
 */
class EndedSessionFilter(
    val upstream: FlowCollector<SessionState>,
) : FlowCollector<SessionState> {
    /**
     * States with any other status are dropped; ended states pass to upstream in arrival order.
     */
    override suspend fun emit(value: SessionState) {
        if (value.status == ChatSessionStatus.Ended) {
            upstream.emit(value)
        }
    }
}
