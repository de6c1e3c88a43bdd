/*
 * Under SensorCollector.mutex, gives each listed id that has no entry in samplesByKey an empty
 * sample list; ids already present keep their collected samples.
 */
package com.evreren.mobile_sdk.detections.device

import kotlinx.coroutines.sync.withLock
import device.SensorCollector

internal class RegisterAppIdsLambda(
    private val appIds: ArrayList<String>) {

    suspend fun invokeSuspend() {
        SensorCollector.mutex.withLock {
            appIds.forEach { appId ->
                if(!SensorCollector.samplesByKey.keys.contains(appId)) {
                    SensorCollector.samplesByKey[appId] = arrayListOf()
                }
            }
        }
    }
}
