/*
 * Stand-in for Play services' instant-apps client (com.google.android.gms:play-services-instantapps,
 * not served here): the PX collector client asks it whether the app runs as an instant app, which
 * the platform's package manager answers.
 */
package com.google.android.gms.instantapps

import android.content.Context

object InstantApps {

    @JvmStatic
    fun getPackageManagerCompat(context: Context): PackageManagerCompat = PackageManagerCompat(context)
}

class PackageManagerCompat(private val context: Context) {

    val isInstantApp: Boolean
        get() = context.packageManager.isInstantApp
}
