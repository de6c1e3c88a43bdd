/*
 * Asks the user for the notification permission on Android 13 and later, using the activity the
 * SDK tracks. Failures before any request, such as the SDK not being initialized or no activity
 * being available, are stored in a local deferred, and the await at the end rethrows them to the
 * caller. When the permission is missing, the code either requests it directly or first shows a
 * dialog whose buttons hand off to the listeners. run returns once the request or dialog is
 * started, not when the user answers.
 */
package com.cylanix.libs.umnotifications.plugins

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dialog.RequestPermissionClickListener
import app.inapp.CancelClickListener
import app.inapp.Logger2
import app.inapp.PermissionNames
import kotlinx.coroutines.CompletableDeferred
import prefs.PreferenceUtils
import app.push.PushNotificationManager
import com.cylanix.libs.umnotifications.UmNotifications

internal class RequestNotificationsPermission(
    private val plugin: UmNotificationsPlugin2
) {

    suspend fun run() {
        val umNotifications = plugin.umNotifications
        val deferred = CompletableDeferred<Unit>()
        if (UmNotifications.instance.config == null) {
            deferred.completeExceptionally(
                IllegalStateException("UmNotifications not initialized. Please initialize before requestNotificationsPermissions.")
            )
        } else {
            val activity = umNotifications.activityTracker?.activityReference?.get()
            // A null tracker, null reference or null activity all end up here.
            if (activity == null) {
                deferred.completeExceptionally(ActivityNotFoundException("Failed to retrieve activity."))
            } else {
                // The runtime notification permission only exists from API 33 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissions = PermissionNames.POST_NOTIFICATIONS_PERMISSION
                    val title = PushNotificationManager.DEFAULT_NOTIFICATION_TITLE
                    val message = PushNotificationManager.DEFAULT_NOTIFICATION_TEXT
                    try {
                        // Records in shared preferences that the prompt was reached, but only when
                        // PreferenceUtils says it should be marked.
                        if (PreferenceUtils.shouldMarkNotificationRequested(activity)) {
                            val editor = PreferenceUtils.getPreferences(activity).edit()
                            editor.putBoolean("SHARED_NOTIFICATION_REQUESTED", true)
                            editor.apply()
                        }
                        if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                            // The rationale check is false both before the first ask and after a
                            // permanent denial, so both cases go straight to the system prompt
                            // with request code 22.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                                ActivityCompat.requestPermissions(activity, permissions, 22)
                            } else {
                                // Explain why the permission is needed before asking again
                                val builder = AlertDialog.Builder(activity)
                                builder.setTitle(title)
                                builder.setMessage(message)
                                builder.setPositiveButton(android.R.string.ok, RequestPermissionClickListener(activity, permissions))
                                builder.setNegativeButton("Not now", CancelClickListener())
                                builder.show()
                            }
                        }
                    } catch (e: NoSuchMethodError) {
                        // A NoSuchMethodError is only logged, and the deferred still completes
                        // normally below.
                        Logger2.d("l", e.message)
                    }
                }
                // Also reached below API 33, where nothing is asked and the call simply succeeds.
                deferred.complete(Unit)
            }
        }
        deferred.await()
    }
}
