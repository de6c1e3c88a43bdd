/*
 * Posts a high-priority chat notification for one incoming push message, tied to a single
 * conversation. invoke first makes sure the notification channel exists. It then builds a launch
 * intent carrying the conversation id, wraps it in a PendingIntent and posts the notification. If
 * the app has no launcher activity, it logs and posts nothing. The conversation id's hash is used
 * as both the PendingIntent request code and the notification id, so a later message for the same
 * conversation replaces the earlier banner and its intent extras.
 */
package com.cylanix.libs.salesforcelibrary

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import logging.AppLogger

/**
 * Displays a notification banner from the FCM message and conversationId.
 * Shows a notification with title/body; tapping it opens the launcher activity with the conversation id.
 */
internal class ChatNotificationShower(
    private val context: Context,
    private val message: RemoteMessage,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(R.string.chatsupport_notification_channel_id)
        // The channel must exist before posting, since the builder refers to it only by id.
        ensureChannel(manager, channelId)
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply {
                putExtra("conversation_id", conversationId)
                // CLEAR_TOP with SINGLE_TOP lets an already running launcher activity receive the
                // conversation extra through a new intent instead of stacking another copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        if (launchIntent == null) {
            AppLogger.e("FCM No launcher activity found; skipping notification")
            return
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            conversationId.hashCode(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Title and body each prefer the notification payload, then the data map, then a bundled
        // string resource.
        val title = message.notification?.title ?: message.data["title"] ?: context.getString(R.string.chatsupport_new_message_title)
        val body = message.notification?.body ?: message.data["body"] ?: context.getString(R.string.chatsupport_new_message_body)
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_stat_chat)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
        manager.notify(conversationId.hashCode(), builder.build())
        AppLogger.d("FCM show notification banner for conversationId=%s", conversationId)
    }

    private fun ensureChannel(manager: NotificationManager, channelId: String) {
        // Returns early when the channel already exists, so settings from its first creation stay
        // unchanged on later calls.
        if (manager.getNotificationChannel(channelId) != null) return
        val channelName = context.getString(R.string.chatsupport_notification_channel_name)
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.chatsupport_notification_channel_description)
            enableLights(true)
            enableVibration(true)
        }
        manager.createNotificationChannel(channel)
    }
}
