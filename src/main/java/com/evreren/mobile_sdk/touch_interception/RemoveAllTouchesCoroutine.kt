package com.evreren.mobile_sdk.touch_interception

import app.touch.TouchLifecycleMonitor
import kotlinx.coroutines.sync.withLock

suspend fun removeAllTouches() {
    TouchLifecycleMonitor.stateMutex.withLock {
        val map = TouchLifecycleMonitor.touchState.map

        map.keys.forEach {
            // Keys stay registered; only their touch lists are emptied.
            map[it] = arrayListOf()
        }
    }
}
