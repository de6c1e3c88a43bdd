/*
 * Handles a reply carrying pushed messages: the body is parsed with the weakly held context, and
 * each message then takes one of three routes. Messages flagged inapp_native with value 1 are
 * skipped, and in-app messages with no text or title are broadcast within the app's own package.
 * Every other message is reported as presented and then either turned into a notification or,
 * while the app is in the foreground with foreground notifications off, optionally broadcast for
 * immediate processing.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;

import app.config2.LogResponseHandler;
import camera.request.PushUtils;
import prefs.PreferenceUtils;
import app.push.PushNotificationManager;
import app.inapp.Logger2;
import util.NotificationGenerator;

public final class PushMessageHandler2 extends LogResponseHandler {
    /**
     * Held weakly; nothing is processed once the context has been collected.
     */
    public final WeakReference contextRef;

    public PushMessageHandler2(Context context) {
        super(0);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public void onResponse(int statusCode, String response) {
        Logger2.debug("w", "Received message:" + response);
        WeakReference reference = this.contextRef;
        ResponseMessage responseMessage = PushUtils.parseResponse(response, reference);
        if (responseMessage != null) {
            Context context = (Context)reference.get();
            if (context != null) {
                for (Message pushMessage : responseMessage.getMessages()) {
                    Intent intent;
                    // The containsKey check comes first, so messages without this data key fall
                    // through to the other routes.
                    if (pushMessage.data.containsKey("inapp_native") && pushMessage.data.get("inapp_native").equals("1")) {
                        // Native in-app messages are not presented from here.
                    } else if (pushMessage.inapp != null && TextUtils.isEmpty(pushMessage.text) && TextUtils.isEmpty(pushMessage.title)) {
                        // setPackage limits delivery to receivers in this app.
                        intent = (new Intent("ie.imobile.extremepush.action_message"))
                                .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", pushMessage.toString())
                                .putExtra("inapp_message_broadcast", true)
                                .setPackage(context.getPackageName());
                        // The intent is also kept in the shared pendingActions list before it is
                        // broadcast.
                        PushNotificationManager.pendingActions.add(intent);
                        context.sendBroadcast(intent);
                        Logger2.debug("w", "Local broadcast sent: in-app intent with action_message");
                    } else {
                        PushNotificationManager.instance.sendMessageResponse("push", pushMessage, "present", null);
                        // Foreground notifications default to shown; for example, in the
                        // background or with that flag unset, the else branch always generates a
                        // notification.
                        if (PreferenceUtils.isInForeground(context) && !PreferenceUtils.getBoolean(context, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {
                            // With foreground notifications off, a message is broadcast only when
                            // immediate processing is enabled, which defaults to false; otherwise
                            // it is reported as presented but neither shown nor broadcast.
                            if (PreferenceUtils.isInForeground(context) && PreferenceUtils.getBoolean(context, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)) {
                                intent = (new Intent("ie.imobile.extremepush.action_message"))
                                        .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", pushMessage.toString())
                                        .putExtra("ie.imobile.extremepush.extras_immediate_processing", true)
                                        .setPackage(context.getPackageName());
                                context.sendBroadcast(intent);
                                Logger2.debug("w", "Local broadcast sent: notification intent with action_message");
                            }
                        } else {
                            NotificationGenerator.generate(pushMessage, ((Context)reference.get()).getApplicationContext());
                            Logger2.debug("w", "Local broadcast not sent. Notification generated");
                        }
                    }
                }
            }
        }

    }
}
