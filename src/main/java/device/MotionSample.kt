package device

/**
 * One device orientation reading, in whole degrees, taken [timeElapsed] milliseconds after the SDK
 * started. SensorCollector appends one whenever an angle changes.
 */
data class MotionSample(
    val timeElapsed: Int,
    val pitch: Int,
    val roll: Int,
    val azimuth: Int
)
