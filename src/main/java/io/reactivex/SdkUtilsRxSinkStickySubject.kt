package io.reactivex

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus2
import io.reactivex.functions.Consumer
import com.cylanix.android.awsdkutils.eventbus.EventBusCore
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import io.reactivex.subjects.Subject

/**
 * A "sticky" Rx [Subject] that publishes the most recent event sent to this [Subject]
 * over the Event Bus.
 * See also: [SdkUtilsRxSinkSubject]
 */
@Keep
class SdkUtilsRxSinkStickySubject<T : Any>(eventBus: EventBusCore) : SdkUtilsRxSinkSubject<T>(eventBus) {

    /**
     * Runs from the base constructor before this class initialises, so it must not use state of
     * its own.
     */
    @SuppressLint("CheckResult")
    override fun publish(eventBus: EventBusPublisher) {
        subject.subscribe(Consumer { (eventBus as StickyEventBus2).postSticky(it) })
    }

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: EventBusCore): Subject<B> = SdkUtilsRxSinkStickySubject<B>(eventBus)
    }
}
