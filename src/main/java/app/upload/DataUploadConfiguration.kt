/*
 * Derives upload timing from a frequency.
 */
package app.upload

import com.datadog.android.core.configuration.UploadFrequency

internal data class DataUploadConfiguration(
    val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int
) {

    val frequencyMillis: Long = frequency.a()
    /**
     * A frequency of 1000 ms gives a 10000 ms window and a 5000 ms retry delay.
     */
    val batchWindowMillis = frequencyMillis * 10
    val retryDelayMillis = frequencyMillis * 5

    companion object {}
}
