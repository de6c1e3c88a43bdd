package com.cylanix.libs.location.errorlauncher.plugin

import android.content.Intent
import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.cylanix.libs.location.enforcer.usecases.LocationEnforcerAdapter
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncher
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity
import app.geolocation2.LocationEnforcer
import kotlinx.coroutines.flow.firstOrNull
import app.location.EventPayload
import troubleshooting.GeolocationRetry

/**
 * Reads the enforcer's latest event (the one its flow keeps, else the next). A failure opens the troubleshooter; anything else emits
 * GeolocationRetry instead.
 */
internal suspend fun launchGeolocationTroubleshooter(connector: GeolocationTroubleshooterPluginConnector, retryLimit: Int) {
    val latestEvent =
        ((connector.getLocationStatusUseCase as LocationEnforcerAdapter)
            .locationEnforcer as LocationEnforcer)
            .eventFlow.firstOrNull()
    val message = latestEvent?.message
    // Only a geolocation failure opens the troubleshooter.
    if (message is EventPayload && message.event is GeolocationEvent.GeolocationFailure) {
        val context = (connector.navigator as ErrorLauncher).context
        context.startActivity(
            Intent(context, GeolocationTroubleshooterActivity::class.java).also {
                it.putExtra("retry_limit", retryLimit)
                // Needed because the launcher's context may not be an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    } else {
        // Delivered to whoever waits on connector.events; launchTroubleshooterFromPayload subscribes
        // before it launches this.
        connector.events.emit(GeolocationRetry)
    }
}
