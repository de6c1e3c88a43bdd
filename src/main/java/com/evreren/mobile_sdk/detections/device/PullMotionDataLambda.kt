package com.evreren.mobile_sdk.detections.device

import kotlinx.coroutines.sync.withLock
import device.MotionSample
import device.SensorCollector

internal class PullMotionDataLambda(
    private val appIdParam: String,
    private val samples: ArrayList<MotionSample>
) {

    // Moves the collected samples for the key into the given list; null when the key is not registered
    suspend fun invokeSuspend(): Unit? {
        // Copying and resetting under one lock means no sample is handed out twice or dropped
        // between the two steps.
        return SensorCollector.mutex.withLock {
            try {
                SensorCollector.samplesByKey[appIdParam]?.let {
                    samples.addAll(it)
                    SensorCollector.samplesByKey[appIdParam] = arrayListOf()
                }
            } catch (_: Exception) {
                Unit
            }
        }
    }
}
