package com.evreren.mobile_sdk.touch_interception

import app.touch.EventEntry
import app.touch.TouchLifecycleMonitor
import kotlinx.coroutines.sync.withLock

suspend fun pullTouches(targetAppId:String, touches: ArrayList<EventEntry>) {
    TouchLifecycleMonitor.stateMutex.withLock{
        val pulled = TouchLifecycleMonitor.touchState.map[targetAppId]
        pulled?.let {
            touches.addAll(it)
            // Copies then empties, so each touch is pulled once; an unregistered id adds nothing.
            TouchLifecycleMonitor.touchState.map[targetAppId] = arrayListOf()
        }
    }
}
