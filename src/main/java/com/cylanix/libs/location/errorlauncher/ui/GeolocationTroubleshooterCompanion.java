package com.cylanix.libs.location.errorlauncher.ui;

/**
 * Empty final class; its type is used for GeolocationTroubleshooterActivity.Companion.
 */
public final class GeolocationTroubleshooterCompanion {
}
