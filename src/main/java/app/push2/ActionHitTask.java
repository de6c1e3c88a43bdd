/*
 * Posts a record that an action on a push message was used, sending to the inbox action endpoint
 * or the plain action hit endpoint depending on the inboxAction flag. The message and action ids
 * and the optional index, count and position become a JSON body through PushBodyFactory at execute
 * time. The call is queued on the shared OkHttp client with a listener that only logs the reply.
 * Every failing step logs and returns, so nothing is sent after a missing context, configuration
 * or body.
 */
package app.push2;

import android.content.Context;

import app.config2.LogResponseHandler;
import app.inapp.Logger2;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public final class ActionHitTask extends ContextTask {
    public final String messageId;
    public final String actionId;
    /**
     * These are boxed so they may be null, and they are passed unchanged to whichever body builder
     * is chosen.
     */
    public final Integer index;
    public final Integer count;
    public final Integer position;
    public final boolean inboxAction;

    public ActionHitTask(Context context, String messageId, String actionId, Integer index, Integer count, Integer position, boolean inboxAction) {
        super(context);
        this.messageId = messageId;
        this.actionId = actionId;
        this.index = index;
        this.count = count;
        this.position = position;
        this.inboxAction = inboxAction;
    }

    @Override
    public final void execute() {
        Context context = (Context) this.contextRef.get();
        // The context is held weakly, so once it has been collected no request is built.
        if (context == null) return;

        ie.imobile.extremepush.network.ResponseListener rl = new ie.imobile.extremepush.network.ResponseListener(context, new LogResponseHandler(0));

        boolean inboxAction = this.inboxAction;

        String url;
        if (inboxAction) {
            url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/inboxMessageActionsHit";
        } else {
            url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/actionHit";
        }

        // Configuration must be in place before a body is built or the shared client is used, and
        // a NullPointerException here ends the task.
        try {
            RegistrationHelper.ensureConfigured(context);
        } catch (NullPointerException e) {
            Logger2.debug("B", e.toString());
            return;
        }
        RequestBody body;
        if (inboxAction) {
            try {
                body = PushBodyFactory.buildInboxMessageActions(
                        context,
                        this.messageId,
                        this.actionId,
                        this.index,
                        this.count,
                        this.position);
            } catch (JSONException | NullPointerException e) {
                Logger2.debug("B", e.toString());
                return;
            }
        } else {
            try {
                body =
                        PushBodyFactory.buildActionHit(context, this.messageId, this.actionId, this.index, this.count, this.position);
            } catch (JSONException | NullPointerException e) {
                Logger2.debug("B", e.toString());
                return;
            }
        }

        String logMessage = "Sent request to: " + url + " with data: " + this.messageId;

        try {
            // enqueue returns at once and the reply reaches the listener later, so the log line
            // only records that the call was queued.
            Request request = new Request.Builder().url(url).post(body).build();
            RegistrationHelper.httpClient.newCall(request).enqueue(rl);
            Logger2.debug("B", logMessage);
        } catch (NullPointerException e) {
            Logger2.debug("B", e.toString());
        }
    }
}
