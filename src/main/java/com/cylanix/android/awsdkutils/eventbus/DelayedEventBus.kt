package com.cylanix.android.awsdkutils.eventbus

import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import futures.FuturePostFactory
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Internal implementation of [DelayedEventBus2].
 */
internal class DelayedEventBus(
    bus: DispatchPostsToBackground,
    private val executor: ScheduledThreadPoolExecutor,
    private val futureFactory: FuturePostFactory
) : DelegatingEventBus(bus), DelayedEventBus2 {

    /**
     * Guards tokensByTag, which is a plain HashMap, and keeps each tag and its future consistent.
     */
    @JvmField internal val lock = Any()
    @JvmField internal val futuresByToken = ConcurrentHashMap<FuturePost, ScheduledFuture<*>>()
    private val tokensByTag = HashMap<String, FuturePost>()

    /**
     * Cancels the [FuturePost] scheduled using provided [tag], if there is one.
     *
     * @param tag of [FuturePost] instance to cancel
     */
    override fun cancelTag(tag: String) {
        EventBusStats.checkLog()
        synchronized(lock) {
            tokensByTag.remove(tag)?.let { token ->
                EventBusStats.checkLog()
                // Re-entering the same monitor is allowed, so this nested lock cannot deadlock.
                synchronized(lock) {
                    // cancel(false) does not interrupt a post that is already running.
                    futuresByToken.remove(token)?.cancel(false)
                }
            }
        }
    }

    /**
     * Schedule post of provided [o] after [delayInMillis] milliseconds. All future posts
     * are tagged and can be canceled(before they are posted) using [tag].
     *
     * @param o event to post
     * @param tag [String] used to map future posts. A future post with the same
     * tag is canceled when the next [FuturePost] is scheduled using that tag. Can
     * also be canceled by calling [cancelTag]
     * @param delayInMillis before delivering [o] to subscribers.
     * @return [FuturePost] cancelable token
     */
    override fun postDelayed(o: Any, tag: String, delayInMillis: Long): FuturePost {
        EventBusStats.checkLog()
        synchronized(lock) {
            // At most one post is pending per tag. A new one replaces the old.
            cancelTag(tag)
            val token = scheduleDelayed(delayInMillis, o)
            // The tag entry stays after the post fires. A later cancelTag then finds no future and
            // does nothing.
            tokensByTag[tag] = token
            return token
        }
    }

    /**
     * Posts scheduled here directly get no tag, so cancelTag cannot reach them.
     */
    fun scheduleDelayed(delayInMillis: Long, event: Any): FuturePost {
        EventBusStats.checkLog()
        val token = futureFactory.create()
        val future = executor.schedule(
            Runnable {
                // The task drops its own future before posting, so a late cancel finds nothing.
                synchronized(lock) {
                    futuresByToken.remove(token)
                }
                post(event)
            },
            delayInMillis,
            TimeUnit.MILLISECONDS
        )
        synchronized(lock) {
            futuresByToken.put(token, future)
        }
        return token
    }

    companion object
}
