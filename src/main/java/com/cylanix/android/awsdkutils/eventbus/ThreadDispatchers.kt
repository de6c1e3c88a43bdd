package com.cylanix.android.awsdkutils.eventbus

import android.os.Handler
import android.os.Looper
import com.cylanix.android.awsdkutils.arch.bus.ImmediatePoster
import com.cylanix.android.awsdkutils.arch.bus.SchedulingPoster
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * The executor each [ThreadType] delivers on: the posting thread, the main looper, or [executor].
 */
class ThreadDispatchers(executor: ScheduledThreadPoolExecutor) {
    val byThread: Map<ThreadType, TaskExecutor> = mapOf(
        ThreadType.Current to ImmediatePoster(),
        ThreadType.Main to SchedulingPoster(Handler(Looper.getMainLooper()), 1),
        ThreadType.Background to SchedulingPoster(executor, 0),
    )
}
