/*
 * Holds an Android context for code written against ErrorLauncherScope.
 */
package com.cylanix.libs.location.errorlauncher.ui

import android.content.Context

class ErrorLauncher(
    val context: Context,
) : ErrorLauncherScope {

    companion object
}
