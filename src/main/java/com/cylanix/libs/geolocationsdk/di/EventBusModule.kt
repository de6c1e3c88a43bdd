/*
 * Assembles one event bus when constructed and hands out that single instance through three
 * providers, each typed as a different bus interface. Each layer is built around the previous one:
 * core bus, sticky bus, background posting, delayed posting, then null checking outermost. Every
 * layer shares the same exception handler, which logs and reports each consumed exception.
 */
package com.cylanix.libs.geolocationsdk.di

import android.os.Looper
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.EventBusConfig
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus2
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.android.awsdkutils.eventbus.ExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.FuturePost
import futures.FuturePostFactory
import com.cylanix.android.awsdkutils.eventbus.NullCheckingEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.ThreadDispatchers
import java.util.concurrent.ScheduledThreadPoolExecutor
import reporting.ErrorReporter

class EventBusModule internal constructor() {
    val eventBus: DelayedEventBus2

    init {
        // Prepares a Looper for the constructing thread only when it has none, since calling
        // prepare twice on one thread throws.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        // Four-thread pool shared by the dispatchers, background posting and delayed scheduling.
        val internalExecutor = ScheduledThreadPoolExecutor(4)
        val executor = ThreadDispatchers(internalExecutor)
        val exceptionHandler = ExceptionHandler { e ->
            EventBusConfig.w("BUS", "Consumed exception " + e + " " + e.cause)
            ErrorReporter.report(e)
        }

        val core = EventBus(executor, exceptionHandler)
        val stickyEventBus = StickyEventBus(core, executor, exceptionHandler)
        val allCore = DispatchPostsToBackground(stickyEventBus, internalExecutor)
        val delayedEventBus = DelayedEventBus(allCore, internalExecutor, FuturePostFactory { FuturePost() })

        // The field keeps only the outermost layer, so every provider returns this same fully
        // wrapped instance.
        eventBus = NullCheckingEventBus(delayedEventBus, exceptionHandler)
    }

    @SdkScope
    fun provideEventBus(): EventBusPublisher {
        return eventBus
    }

    @SdkScope
    fun provideFutureEventBus(): DelayedEventBus2 {
        return eventBus
    }

    @SdkScope
    fun providesStickyEventBus(): StickyEventBus2 {
        return eventBus
    }
}
