package com.evreren.mobile_sdk.touch_interception

import app.touch.TouchLifecycleMonitor
import kotlinx.coroutines.sync.withLock

suspend fun registerAppIds(appIds: ArrayList<String>) {
    TouchLifecycleMonitor.stateMutex.withLock {
        val map = TouchLifecycleMonitor.touchState.map
        appIds.forEach{
            // Existing ids keep their recorded touches; only new ids get an empty list.
            if (!map.keys.contains(it)) {
                map[it] = arrayListOf()
            }
        }
    }
}
