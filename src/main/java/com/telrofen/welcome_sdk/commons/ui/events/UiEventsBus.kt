/*
 * Takes UiEvents posted by callers into a PublishSubject and exposes only the AppUiEvent ones.
 * They pass through a gate fed by the lifecycle source, whose events are mapped to true for
 * ON_RESUME and false otherwise.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.AppUiEvent
import com.telrofen.welcome_sdk.commons.LifecycleEventSource
import com.telrofen.welcome_sdk.commons.httpinterceptors.FunctionDispatcher
import com.telrofen.welcome_sdk.commons.rx.ObservableTransformers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

/**
 * Represents a bus that provides [UiEvent]s.
 */
class UiEventsBus(private val lifecycleProvider: LifecycleEventSource) {

    private val eventSubject: PublishSubject<UiEvent> = PublishSubject.create()

    /**
     * Each read builds a new chain over the same subject, and a PublishSubject delivers only
     * events posted after subscription.
     */
    val uiEvents: Observable<AppUiEvent>
        get() = safeUiEvents().ofType(AppUiEvent::class.java)

    fun postEvent(event: UiEvent) {
        eventSubject.onNext(event)
    }

    // Events are gated by whether the lifecycle is resumed
    private fun safeUiEvents(): Observable<out UiEvent> {
        // hide() stops subscribers from casting the stream back to the subject and posting into
        // it.
        return eventSubject
            .hide()
            .compose(
                ObservableTransformers.gateBy(
                    lifecycleProvider
                        .observeEvents()
                        .map(FunctionDispatcher({ it == Lifecycle.Event.ON_RESUME }, 4))
                )
            )
    }

    companion object {

        private fun applyPredicate(function: (Any?) -> Boolean, o: Any?): Boolean? =
            function(o)

        @JvmStatic
        fun filterEvent(o: Any?, function: (Any?) -> Boolean): Boolean? = applyPredicate(function, o)
    }
}
