/*
 * Handles a response carrying push messages. It first clears InAppManager's operating flag, then
 * parses the messages and routes each one. A message marked inapp_native "1" gets no delivery
 * here. A message with an in-app payload but no text or title is broadcast as an in-app intent and
 * also recorded in PushNotificationManager.pendingActions. Every other message is reported as
 * presented and then either shown as a notification or broadcast for immediate processing,
 * depending on the push and foreground preferences. onError clears operating as well and sets an
 * InAppManager status.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.config2.LogResponseHandler;
import app.inapp.InAppManager;
import util.NotificationGenerator;
import app.inapp.Logger2;
import prefs.PreferenceUtils;
import app.push.PushNotificationManager;
import camera.request.PushUtils;

public final class PushMessageHandler extends LogResponseHandler {
   public static final String TAG = PushMessageHandler2.class.getSimpleName();
   /**
    * Not set by the constructor; onResponse calls ref.get() after a successful parse, so it must
    * be assigned before a response arrives.
    */
   public WeakReference contextRef;

   @Override
   public final void onResponse(int statusCode, String responseText) {
      Logger2.debug(TAG, "Received message:" + responseText);
      // Cleared before parsing, so the flag is reset even when the body cannot be parsed.
      InAppManager.getInstance().operating = false;
      WeakReference ref = this.contextRef;
      ResponseMessage response = PushUtils.parseResponse(responseText, ref);
      if(response != null) {
         Context ctx = (Context)ref.get();
         if(ctx != null) {
            Iterator iterator = response.getMessages().iterator();

            while(iterator.hasNext()) {
               Message message = (Message)iterator.next();
               // Only the string value "1" selects this branch; any other value falls through to
               // the checks below.
               if(message.data.containsKey("inapp_native") && message.data.get("inapp_native").equals("1")) {
                  PushNotificationManager.instance.getClass();
               } else if(message.inapp != null && TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)) {
                  Intent intent = (new Intent("ie.imobile.extremepush.action_message")).putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message.toString()).putExtra("inapp_message_broadcast", true).setPackage(ctx.getPackageName());
                  PushNotificationManager.pendingActions.add(intent);
                  ctx.sendBroadcast(intent);
                  Logger2.debug(TAG, "Local broadcast sent: in-app intent with action_message");
               } else {
                  PushNotificationManager.instance.sendMessageResponse("push", message, "present", null);
                  // A notification is generated when push is disabled, or when foreground
                  // notifications are on (the default is true). Example: push enabled with
                  // foreground notifications off skips the notification and goes to the branch
                  // below.
                  if (!PreferenceUtils.isPushEnabled(ctx) || PreferenceUtils.getBoolean(ctx, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {
                     Context appContext = ((Context)ref.get()).getApplicationContext();
                     NotificationGenerator.generate(message, appContext);
                     Logger2.debug(TAG, "Local broadcast not sent. Notification generated");
                  } else if(PreferenceUtils.isPushEnabled(ctx)) {
                     // The default is false, in which case no broadcast is sent and the message is
                     // only reported as presented.
                     if (PreferenceUtils.getBoolean(ctx, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)) {
                        Intent intent = new Intent("ie.imobile.extremepush.action_message");
                        intent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message.toString());
                        intent.putExtra("ie.imobile.extremepush.extras_immediate_processing", true);
                        intent.setPackage(ctx.getPackageName());
                        ctx.sendBroadcast(intent);
                        Logger2.debug(TAG, "Local broadcast sent: notification intent with action_message");
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onError(int statusCode, String responseText, Throwable exception) {
      InAppManager.getInstance().operating = false;
      InAppManager.getInstance().setStatus(5);
   }

   public PushMessageHandler() {
      super(0);
   }
}
