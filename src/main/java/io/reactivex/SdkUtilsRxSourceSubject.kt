package io.reactivex

import androidx.annotation.Keep
import android.util.Log
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.TypeToken2
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * An Rx [Subject] source that uses the on-device event bus.
 * This class registers itself on the event bus and forwards every received event of the given
 * type to a [BehaviorSubject], which is exposed through [subject].
 *
 * Note that the type must be non-null (the [Class] of the events is needed at run time).
 */
@Suppress("UNCHECKED_CAST")
@Keep
class SdkUtilsRxSourceSubject<T : Any>(eventBus: EventBusPublisher, clazz: Class<T>) : TypeToken2(clazz as Class<Any?>) {
    /**
     * Declared above init, so it is assigned before the bus registration and can take events
     * delivered straight away.
     */
    private var subject: Subject<T>
            = BehaviorSubject.create()

    init {
        eventBus.publish(this)

        // Errors pass through this handler before reaching the empty subscriber.
        subject
            .doOnError { Log.e("SdkUtilsRx", "Error on the ${clazz.simpleName} subject", it) }
            .subscribe({ }, { })
    }

    private fun onNext(t: T) = subject.onNext(t)

    override fun equals(other: Any?) = this === other

    override fun hashCode() = subject.hashCode()

    fun getValue(): T?
            = (subject as BehaviorSubject<T>).value

    fun subject(): Subject<T>
            = subject

    @Subscribe
    fun on(event: T) {
        onNext(event)
    }

    @Keep
    companion object {
        @Keep
        @JvmStatic
        inline fun <reified B : Any> create(eventBus: EventBusPublisher): Subject<B>
                = SdkUtilsRxSourceSubject(eventBus, B::class.java).subject()
    }
}
