/*
 * Snapshot of the troubleshooter screen: the error shown, a loading flag, flags that trigger
 * one-shot activity effects, and branding.
 */
package com.cylanix.libs.location.errorlauncher.ui

import app.compose.Brand
import app.geolocation.result.GeolocationErrorType

data class GeolocationTroubleshooterUiState(
    val geolocationState: GeolocationErrorType,
    val isLoading: Boolean,
    val isPendingGoToSettings: Boolean,
    val isSettingsLaunched: Boolean,
    val isPendingFinishActivity: Boolean,
    val branding: Brand,
)
