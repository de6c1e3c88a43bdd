/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.libs.location.errorlauncher.ui;

public final class ErrorLauncherUiState {
}
