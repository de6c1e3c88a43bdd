/*
 * Turns an Android Lifecycle into an RxJava stream by pushing each lifecycle callback's event into
 * a shared subject. observeEvents hands out a read-only view of that subject and counts live
 * subscriptions. When the count falls to zero, resetState unregisters the observer, completes the
 * subject and replaces it, so the next observeEvents call registers again.
 */
package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class LifecycleEventSource(
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    /**
     * Mutable because resetState swaps it out. A stream returned earlier keeps the old subject, so
     * it gets onComplete and no later events.
     */
    private var eventSubject: PublishSubject<Lifecycle.Event> = PublishSubject.create()
    private val activeCount = AtomicInteger(0)
    private var subscribed = false

    // Registers with the lifecycle on first use; the registration is dropped again
    // once the last subscriber disposes.
    fun observeEvents(): Observable<Lifecycle.Event> {
        if (!subscribed) {
            lifecycle.addObserver(this)
            subscribed = true
        }
        return eventSubject
            .hide()
            .doOnSubscribe { activeCount.incrementAndGet() }
            .doOnDispose { scheduleRelease() }
            .unsubscribeOn(AndroidSchedulers.mainThread())
    }

    private fun scheduleRelease() {
        // With two subscribers, the first disposal takes the count from 2 to 1 and nothing
        // happens. The second takes it from 1 to 0 and triggers the reset.
        if (activeCount.decrementAndGet() == 0) {
            resetState()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_DESTROY)
    }

    private fun resetState() {
        lifecycle.removeObserver(this)
        subscribed = false
        eventSubject.onComplete()
        eventSubject = PublishSubject.create()
        activeCount.set(0)
    }
}
