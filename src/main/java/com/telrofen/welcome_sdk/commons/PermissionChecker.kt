package com.telrofen.welcome_sdk.commons

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds the runtime permissions that the capture screens need. */
class PermissionChecker(private val context: Context) {

    enum class Permission(val manifestName: String) {
        Camera(Manifest.permission.CAMERA),
    }

    fun isGranted(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.manifestName) == PackageManager.PERMISSION_GRANTED
}
