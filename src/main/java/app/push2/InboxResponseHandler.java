/*
 * Handles responses for one of two uses, chosen by kind. Kind 0 reads inbox JSON, stores the
 * max_age and base_url values in preferences, and gives the html to InboxManager as an
 * InboxMessage, or a null message if there is none. Any other kind posts a RedeemResultRunnable to
 * the main looper, with success true from onResponse and false from onError, along with the status
 * code. contextRef is not set by the constructor, and both callbacks dereference it, so it must be
 * assigned before a response arrives.
 */
package app.push2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.InboxMessage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.inapp.InboxManager;
import app.inapp.Logger2;
import prefs.PreferenceUtils;

public final class InboxResponseHandler implements ResponseCallback {
   public final int kind;
   /**
    * Weak, so a pending response does not keep the context alive; once the context is collected,
    * the callbacks skip their work.
    */
   public WeakReference contextRef;

   public InboxResponseHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onResponse(int statusCode, String body) {
      switch (kind){
         case 0: {
            Context ctx = (Context)this.contextRef.get();
            Logger2.debug("InboxResponseHandler", "Caught response: " + body);
            // A collected context or an empty body skips everything, including setMessage, so
            // InboxManager is left unchanged.
            if(ctx != null && !TextUtils.isEmpty(body)) {
               String html = "";

               try {
                  JSONObject inbox = new JSONObject(body);
                  // A missing max_age gives -1, and only a positive value is stored, so 0 or a
                  // negative value keeps the previous interval.
                  long val = inbox.optLong("max_age", -1L);
                  SharedPreferences.Editor prefs;
                  String baseUrl;
                  if(val > 0L && PreferenceUtils.canWrite(ctx)) {
                     prefs = PreferenceUtils.getPrefs(ctx).edit();
                     prefs.putLong("SHARED_INBOX_INVALIDATION_INTERVAL", val);
                     prefs.apply();
                  }

                  // base_url is saved only when present and non-empty.
                  baseUrl = inbox.optString("base_url", null);
                  if(!TextUtils.isEmpty(baseUrl) && PreferenceUtils.canWrite(ctx)) {
                     prefs = PreferenceUtils.getPrefs(ctx).edit();
                     prefs.putString("SHARED_INBOX_URL", baseUrl);
                     prefs.apply();
                  }

                  html = inbox.optString("html", "");
               } catch (JSONException | NullPointerException e) {
                  Logger2.logException(e, "c");
               }

               if(!TextUtils.isEmpty(html)) {
                  InboxManager.getInstance().setMessage(new InboxMessage(html));
               } else {
                  InboxManager.getInstance().setMessage(new InboxMessage((String)null));
               }

            }
            break;
         }
         default: {
            Context ctx = (Context)this.contextRef.get();
            if(ctx != null) {
               // Posted to the main looper because the runnable drives a WebView.
               Handler handler = new Handler(ctx.getMainLooper());
               RedeemResultRunnable redeemResultRunnable = new RedeemResultRunnable(true, statusCode);
               handler.post(redeemResultRunnable);
            }
            break;
         }
      }
   }

   @Override
   public final void onError(int statusCode, String body, Throwable error) {
      switch (kind){
         case 0:
            Logger2.debug("InboxResponseHandler", "Failed to retrieve inbox: ");
            // An inbox error always clears the message, so observers see a null message rather
            // than old content.
            InboxManager.getInstance().setMessage(new InboxMessage((String)null));
            return;
         default:
            Logger2.debug("RedeemResponseHandler", "Failed to redeem campaign: " + body);
            Context ctx = (Context)this.contextRef.get();
            if(ctx != null) {
               Handler handler = new Handler(ctx.getMainLooper());
               RedeemResultRunnable redeemResultRunnable = new RedeemResultRunnable(false, statusCode);
               handler.post(redeemResultRunnable);
            }
            return;
      }
   }
}
