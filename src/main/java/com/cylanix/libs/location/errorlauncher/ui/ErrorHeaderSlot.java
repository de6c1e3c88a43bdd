/*
 * Interface with no members; ErrorLauncherContent takes it as the type of its header argument.
 */
package com.cylanix.libs.location.errorlauncher.ui;

public interface ErrorHeaderSlot {
}
