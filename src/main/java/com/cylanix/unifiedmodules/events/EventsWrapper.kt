/*
 * Forwards core events to a subscriber. startSendingJsEvents initializes CoreEvents on every call,
 * then launches at most one collection job in the given scope, which maps each event to a UmEvent
 * and sends it.
 */
package com.cylanix.unifiedmodules.events

import com.cylanix.coremodules.events.CoreEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventsWrapper(
        private val coroutineScope: CoroutineScope,
        private val jsEventSender: EventSubscriber
) : EventListener, EventPublisher {
    private var sendJob: Job? = null

    fun startSendingJsEvents() {
        CoreEvents.instance.initialize()
        // A repeat call while the job runs returns here, so events are never collected twice.
        if (sendJob?.isActive == true) return
        sendJob = coroutineScope.launch {
            CoreEvents.instance.events.collect(EventsFlowCollector(FlowCollector { event -> jsEventSender.sendEvent(event) }, this@EventsWrapper))
        }
    }
}
