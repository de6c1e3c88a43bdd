package com.cylanix.libs.permissions.notification

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import permissions.PermissionManager

/**
 * Requests the notification permission through an activity. Before Android 13 there is no such
 * permission: the answer is whether the user has notifications switched on for the app.
 */
class NotificationPermissionManager(
    val activity: ComponentActivity,
) : PermissionManager {

    private val pendingWaiters = CopyOnWriteArraySet<Continuation<Boolean>>()

    /**
     * Registered at construction, since activity result launchers must be registered before the
     * activity is STARTED. Every waiting request gets the one answer.
     */
    private val permissionLauncher = activity.registerForActivityResult(RequestPermission()) { granted ->
        pendingWaiters.forEach { it.resume(granted) }
        pendingWaiters.clear()
    }

    override suspend fun requestPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }
        return suspendCancellableCoroutine { continuation ->
            pendingWaiters.add(continuation)
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
