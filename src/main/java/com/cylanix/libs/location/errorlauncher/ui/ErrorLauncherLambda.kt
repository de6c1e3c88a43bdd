/*
 * Shows troubleshooter entries as title-and-description rows and turns geolocation failures into
 * the error state the screen renders. The failure handler stores the failure on the view model and
 * checks the attempt count against the retry limit. It then maps the failure to a
 * GeolocationErrorType and writes it into the view model's mutable state while clearing the
 * loading flag.
 */
package com.cylanix.libs.location.errorlauncher.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.callbackdata.Troubleshooter
import com.cylanix.libs.location.domain.models.GeolocationEvent
import kotlinx.coroutines.flow.update
import app.geolocation.result.GenericRejection
import app.geolocation.result.GeolocationErrorType
import app.geolocation.result.RestrictedAccount
import troubleshooting.TroubleshooterRules
import app.geolocation.result.GeolocationError as GeolocationError2
import app.geolocation.result.Troubleshooter as Troubleshooter2

/**
 * Renders the troubleshooter items in a LazyColumn.
 */
@Composable
private fun TroubleshooterSection(
    troubleshooters: TroubleshootersList,
    modifier: Modifier = Modifier
) {
    // Each troubleshooter becomes one row in list order; no keys are given, so rows are identified
    // by position.
    LazyColumn(modifier = modifier) {
        items(troubleshooters.items) { troubleshooter ->
            TitleWithDescription(title = troubleshooter.title, description = troubleshooter.message)
        }
    }
}

/**
 * Renders the troubleshooter items of a restricted account in a LazyColumn.
 */
@Composable
private fun RestrictedAccountTroubleshooterSection(
    troubleshooters: TroubleshootersList,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        items(troubleshooters.items) { troubleshooter ->
            TitleWithDescription(title = troubleshooter.title, description = troubleshooter.message)
        }
    }
}

/**
 * Records a geolocation failure and maps it to the troubleshooter state shown on screen.
 */
internal class GeolocationTroubleshooterViewModelOnGeolocationFailure(
    private val viewModel: GeolocationTroubleshooterViewModel
) : (GeolocationEvent.GeolocationFailure) -> Unit {
    override fun invoke(geolocationFailure: GeolocationEvent.GeolocationFailure) {
        viewModel.lastFailure = geolocationFailure
        // Example: attemptCount 3 with retryLimit 3 reaches the limit, so canRetry is false;
        // attemptCount 2 still allows retry.
        val retryLimitReached =
            viewModel.attemptCount >= viewModel.retryLimit && viewModel.lastFailure != null
        val troubleshooterState = toTroubleshooterState(geolocationFailure, !retryLimitReached)
        // update applies the copy atomically, keeps the other state fields and turns off the
        // loading indicator.
        viewModel.mutableState.update {
            it.copy(
                geolocationState = troubleshooterState,
                isLoading = false
            )
        }
    }

    /**
     * canRetry can only narrow retry: it never turns on retry for a case mapped to Generic(false).
     */
    private fun toTroubleshooterState(
        geolocationFailure: GeolocationEvent.GeolocationFailure,
        canRetry: Boolean
    ): GeolocationErrorType = when (geolocationFailure) {
        is GeolocationEvent.GeolocationFailure.VelveTecRejected -> {
            // The cast assumes the rejection payload is a GeolocationRejection; any other type
            // throws ClassCastException.
            val rejection = geolocationFailure.geolocationRejected as GeolocationRejection
            val troubleshooters = rejection.troubleshooters
            // Rule groups are checked in a fixed order and the first group any troubleshooter
            // matches wins, so a list matching both restricted and blocking rules yields
            // RestrictedAccount.
            when {
                troubleshooters.any { TroubleshooterRules.matchesAny(it.rule, TroubleshooterRules.restrictedRules) } ->
                    GeolocationError2(RestrictedAccount(troubleshooters.toTroubleshooterItems()))

                troubleshooters.any { TroubleshooterRules.matchesAny(it.rule, TroubleshooterRules.blockingRules) } ->
                    GeolocationErrorType.ContactSupport

                troubleshooters.any { TroubleshooterRules.matchesAny(it.rule, TroubleshooterRules.genericRules) } ->
                    GeolocationErrorType.Generic(false)

                // Reached only when no rule group matched. Retry is offered if any troubleshooter
                // asks for it and the limit is not reached. The item list may still be empty,
                // since items also need a nonblank title.
                troubleshooters.any { !it.message.isBlank() } ->
                    GeolocationError2(GenericRejection(
                        troubleshooters.toTroubleshooterItems(),
                        troubleshooters.any { it.retry } && canRetry
                    ))

                else -> GeolocationErrorType.Generic(false)
            }
        }

        is GeolocationEvent.GeolocationFailure.LocationFailure -> {
            val geolocationError = geolocationFailure.geolocationError as GeolocationError
            when {
                // Permission, service and request errors all send the user to location settings
                // instead of offering retry.
                geolocationError == GeolocationError.NoLocationServices ||
                    geolocationError == GeolocationError.LocationPermissions ||
                    geolocationError == GeolocationError.LocationRequest -> GeolocationErrorType.LocationSettingsDisabled

                // Expired-license and API errors may be retried until the limit is reached; every
                // other location error offers no retry.
                geolocationError == GeolocationError.ServerSentExpiredLicense ||
                    geolocationError is GeolocationError.Api -> GeolocationErrorType.Generic(canRetry)

                else -> GeolocationErrorType.Generic(false)
            }
        }

        is GeolocationEvent.GeolocationFailure.UnknownFailure -> GeolocationErrorType.Generic(canRetry)
    }

    // Keeps only troubleshooters that have both a title and a message.
    private fun List<Troubleshooter>.toTroubleshooterItems(): ArrayList<Troubleshooter2> =
        filter { !it.title.isBlank() && !it.message.isBlank() }
            .mapTo(ArrayList()) { Troubleshooter2(it.title, it.message) }
}
