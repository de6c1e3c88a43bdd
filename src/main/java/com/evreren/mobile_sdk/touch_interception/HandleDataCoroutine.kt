package com.evreren.mobile_sdk.touch_interception

import android.view.MotionEvent
import app.touch.EventEntry
import app.touch.TouchLifecycleMonitor
import app.pxsession.AppContextHolder
import kotlinx.coroutines.sync.withLock
import java.util.Date

suspend fun handleData(event: MotionEvent) {

    // Chosen under the lock, but applied only after the lock is released.
    var stateToSet: i_2? = null

    TouchLifecycleMonitor.stateMutex.withLock {

        TouchLifecycleMonitor.touchState.map.keys.forEach { key ->
            try {
                val list = TouchLifecycleMonitor.touchState.map[key]
                // Coordinates are truncated to Int, so a move within the same pixel as the last
                // entry is not recorded.
                if (list!!.isEmpty() || (list.last().x != event.x.toInt() || list.last().y != event.y.toInt())) {

                    list.add(
                        EventEntry(event.x.toInt() , event.y.toInt(),
                            (Date().time - AppContextHolder.startDate.time).toInt())
                    )

                    // keep only the latest 10 touches
                    val excess = list.size - 10
                    // Drops the oldest entries: 11 entries remove one; 10 or fewer remove none.
                    repeat(maxOf(excess , 0)){
                        list.removeAt(0)
                    }

                    TouchLifecycleMonitor.touchState.map[key] = list
                    TouchLifecycleMonitor.restartKeepAlive()

                    if (list.size == 1) {
                        stateToSet = i_2.RECEIVED_FIRST_TOUCH
                    }

                    if (list.size == 10) {
                        stateToSet = i_2.CAPACITY_IS_FULL
                    }
                }
            }catch (e: Exception){}
        }
    }
    stateToSet?.let { TouchLifecycleMonitor.setTouchState(it) }
}
