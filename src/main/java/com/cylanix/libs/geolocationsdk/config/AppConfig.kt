/*
 * Captures the host app's name, version and package from an Android Context, so callers normally
 * pass only the context and let PackageManager fill the rest.
 */
package com.cylanix.libs.geolocationsdk.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * A blank application label gives a null appName instead of an empty one.
 */
data class AppConfig(
    val context: Context,
    val appName: String? = context
        .packageManager
        .getApplicationLabel(context.applicationInfo)
        .toString()
        .takeUnless { it.isBlank() },
    val appVersion: String? = try {
        // API 33 and later use the PackageInfoFlags overload, and older levels use the int-flags
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package lookup fails, the version is null instead of an exception being thrown.
        null
    },
    val appPackage: String = context.packageName
)
