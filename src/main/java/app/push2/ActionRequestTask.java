/*
 * Sends one push action report to the server. Kind 0 posts to actionDelivered and only logs the
 * reply, while other kinds post to actionRedeem and pass the reply to an InboxResponseHandler. The
 * Context comes through the weak contextRef from ContextTask, so nothing is sent once it has been
 * collected. Each branch configures RegistrationHelper before using its shared httpClient, then
 * enqueues the call without waiting for it.
 */
package app.push2;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

import ie.imobile.extremepush.network.ResponseListener;
import app.config2.LogResponseHandler;
import app.inapp.Logger2;

public final class ActionRequestTask extends ContextTask {
    public final  int kind;
    /**
     * Goes into the body built by PushBodyFactory and into the debug log.
     */
    public final String actionId;


    public ActionRequestTask(Context context, String actionId, int kind) {
        super(context);
        this.kind = kind;
        this.actionId = actionId;
    }


    /**
     * Kind 0 reports the action as delivered, any other kind redeems it.
     */
    @Override
    public final void execute() {
        Context context ;
        switch (this.kind) {
            case 0:
                // The weak reference may already be cleared, and in that case the task ends
                // without sending anything.
                context = this.contextRef.get();
                if (context != null) {
                    ResponseListener cb = new ResponseListener(
                            context,
                            new LogResponseHandler(0));
                    String url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/actionDelivered";
                    try {
                        // Runs before RegistrationHelper.httpClient is read a few lines below.
                        RegistrationHelper.ensureConfigured(context);
                        RequestBody body = PushBodyFactory.actionDelivered(context, this.actionId);
                        Request request = new Request.Builder().url(url).post(body).build();
                        // enqueue returns at once, and the ResponseListener receives the outcome
                        // later on OkHttp's dispatcher.
                        RegistrationHelper.httpClient.newCall(request).enqueue(cb);
                        Logger2.logDebug("B", "Sent request to: " + url + " with actionId: " + this.actionId);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        // A JSON, encoding or null failure while building the request is only
                        // logged. No request goes out and none is retried.
                        Logger2.logDebug("B", e.toString());
                    }
                }
                return;
            default:
                context = this.contextRef.get();
                if (context != null) {
                    InboxResponseHandler handler = new InboxResponseHandler(1);
                    // The handler gets its own weak reference to the same Context, so it does not
                    // keep that Context alive.
                    handler.contextRef = new WeakReference<>(context);
                    ResponseListener cb = new ResponseListener(
                            context,
                            handler);
                    String url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/actionRedeem";
                    try {
                        RegistrationHelper.ensureConfigured(context);
                        RequestBody body = PushBodyFactory.actionRedeem(context, this.actionId);
                        Request request = new Request.Builder().url(url).post(body).build();
                        RegistrationHelper.httpClient.newCall(request).enqueue(cb);
                        Logger2.logDebug("B", "Sent request to: " + url + " with actionId: " + this.actionId);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.logDebug("B", e.toString());
                    }
                }
                return;
        }
    }
}
