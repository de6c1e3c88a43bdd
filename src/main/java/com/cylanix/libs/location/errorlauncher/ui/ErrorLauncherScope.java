/*
 * Interface with no members, so implementing it requires no methods.
 */
package com.cylanix.libs.location.errorlauncher.ui;

public interface ErrorLauncherScope {
}
