package datadog

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import logging.DatadogConfig

/**
 * Starts the Datadog SDK that the app's remote logging writes to, with the keys from
 * container.properties.
 */
class DatadogUMWrapper(
    private val context: Context,
    private val config: DatadogConfig,
) {

    fun setup() {
        // A second call returns the instance already started.
        if (Datadog.isInitialized()) return
        val configuration = Configuration.Builder(
            clientToken = config.clientToken,
            env = config.environment,
        ).build()
        Datadog.initialize(context, configuration, TrackingConsent.GRANTED)
    }
}
