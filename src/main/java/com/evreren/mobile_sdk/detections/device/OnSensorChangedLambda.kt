/*
 * Handles one sensor reading under SensorCollector.mutex: it stores the accelerometer or
 * magnetometer values in shared arrays, then recomputes the rotation matrix and orientation angles
 * from the latest pair and calls updateOrientation.
 */
package com.evreren.mobile_sdk.detections.device

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import kotlinx.coroutines.sync.withLock
import device.SensorCollector

internal class OnSensorChangedLambda(val sensorEvent: SensorEvent)
{

    suspend fun invokeSuspend() {
        SensorCollector.mutex.withLock {
        try {

            // Only three components are copied; other sensor types change neither array but still
            // trigger a recompute.
            if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(
                    sensorEvent.values,
                    0,
                    SensorCollector.accelerometerValues,
                    0,
                    3
                )
            } else if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(
                    sensorEvent.values,
                    0,
                    SensorCollector.magnetometerValues,
                    0,
                    3
                )
            }

            val rotationMatrix = SensorCollector.rotationMatrix

            // Passing null skips the inclination output; on failure, such as free fall, the matrix
            // keeps its previous contents.
            SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                SensorCollector.accelerometerValues,
                SensorCollector.magnetometerValues
            )

            SensorManager.getOrientation(rotationMatrix, SensorCollector.orientationAngles)

            SensorCollector.updateOrientation()
        } catch (_: Exception) {
        }
        }
    }
}
