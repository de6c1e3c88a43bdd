package device

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.pxsession.AppContextHolder
import kotlin.math.PI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers

/**
 * Single shared listener. The last accelerometer and magnetometer readings are kept between events
 * because a rotation matrix needs both.
 */
object SensorCollector: SensorEventListener {
    lateinit var sensorManager: SensorManager
    val accelerometerValues = FloatArray(3)
    val magnetometerValues = FloatArray(3)
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)
    val samplesByKey: HashMap<String, ArrayList<MotionSample>> = HashMap()
    val mutex = Mutex()
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Each event overwrites only its own sensor's cached vector, then recomputes orientation from
     * the latest pair. Until both sensors have reported, a zero vector makes getRotationMatrix
     * return false, so nothing is recorded.
     */
    override fun onSensorChanged(event: SensorEvent) {
        CoroutineScope(Dispatchers.Default).launch {
            if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.size)
            } else if (event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magnetometerValues, 0, magnetometerValues.size)
            }
            // No inclination matrix is needed, so null is passed.
            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerValues,
                magnetometerValues
            )
            if (success) {
                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                mutex.withLock {
                    updateOrientation()
                }
            }
        }
    }
    fun updateOrientation() {
        // Radians to whole degrees, truncated toward zero. For example, 1.0 rad gives 57.
        val pitch = (orientationAngles[1] * 180 / PI).toInt()
        val roll = (orientationAngles[2] * 180 / PI).toInt()
        val azimuth = (orientationAngles[0] * 180 / PI).toInt()

        // Each list is held to 50 samples. With 52 entries, the trim loop below runs twice.
        val maxSamples = 50
        for (key in samplesByKey.keys) {
            val lastSample = samplesByKey[key]!!
            // A sample is appended only when some angle differs from that key's last one, so
            // repeated readings are not stored.
            if (lastSample.isEmpty() || (lastSample.last().pitch != pitch || lastSample.last().roll != roll || lastSample.last().azimuth != azimuth)) {
                val currentSample = MotionSample(timeElapsed = (System.currentTimeMillis() - AppContextHolder.startDate.time).toInt(), pitch = pitch, roll = roll, azimuth = azimuth)
                lastSample.add(currentSample)
                // Trim the list down to at most maxSamples entries.
                for (i in 1..Math.max(lastSample.size - maxSamples, 0)) {
                    lastSample.removeAt(0)
                }
                samplesByKey[key] = lastSample
            }
        }
    }
}
