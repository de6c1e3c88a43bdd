package com.cylanix.libs.location.errorlauncher.ui;

/**
 * Marker type with no methods; OnDismissClicked implements it as a singleton.
 */
public interface ErrorLauncherAction {
}
