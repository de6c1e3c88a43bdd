/*
 * Builds the shared payment objects from an application Context: a config repository created once
 * and reused, plus a new DeviceInspector for each instance.
 */
package app.payment

import android.content.Context
import http.LocalCache

class PaymentComponent(applicationContext: Context) {

    val configRepository: ConfigRepository
    val deviceInspector: DeviceInspector

    init {
        // Shared repository, created once under the companion's lock
        configRepository = ConfigRepository.instance ?: synchronized(ConfigRepository) {
            ConfigRepository.instance ?: ConfigRepository(LocalCache.getInstance(applicationContext)).also {
                ConfigRepository.instance = it
            }
        }
        deviceInspector = DeviceInspector(applicationContext)
    }

    companion object {
        @JvmField
        var instance: PaymentComponent? = null

        /**
         * The static instance must be assigned first; checkNotNull throws IllegalStateException
         * when it is null.
         */
        fun getInstance(): PaymentComponent = checkNotNull(instance)
    }
}
