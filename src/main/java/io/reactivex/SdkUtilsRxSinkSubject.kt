package io.reactivex

import android.annotation.SuppressLint
import androidx.annotation.Keep
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * An Rx [Subject] that uses the on-device event bus.
 * This class is used as a "sink" for data, where events sent to this [Subject] are published
 * to the event bus.
 *
 * This Subject must be initialized using an [EventBusPublisher].
 */
@Keep
open class SdkUtilsRxSinkSubject<T : Any>(eventBus: EventBusPublisher) : Subject<T>() {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber.
     */
    var subject: Subject<T>
            = BehaviorSubject.create()

    init {
        publish(eventBus)
    }

    /**
     * Identity equality: two instances are never equal, even with the same event bus.
     */
    override fun equals(other: Any?) = this === other

    override fun getThrowable(): Throwable? = subject.throwable

    override fun hasComplete() = subject.hasComplete()

    override fun hasObservers() = subject.hasObservers()

    override fun hasThrowable() = subject.hasThrowable()

    override fun hashCode() = System.identityHashCode(this)

    override fun onComplete() = subject.onComplete()

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    /**
     * Called from the constructor, so an override runs before its own class is initialised.
     */
    @SuppressLint("CheckResult")
    open fun publish(eventBus: EventBusPublisher) {
        subject.subscribe(Consumer { eventBus.post(it) })
    }

    fun reset(eventBus: EventBusPublisher) {
        // Create the new subject before publishing so the bus subscription attaches to it;
        // subscribers of the old one get nothing further.
        subject = BehaviorSubject.create()
        publish(eventBus)
    }

    override fun subscribeActual(observer: Observer<in T>)
            = subject.subscribe(observer)

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: EventBusPublisher): Subject<B> = SdkUtilsRxSinkSubject<B>(eventBus)
    }
}
