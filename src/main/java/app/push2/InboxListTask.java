/*
 * Requests one page of inbox messages using the offset and limit set on the task before execute
 * runs, and delivers the reply to the tracker callback from AppScopes.
 */
package app.push2;

import android.content.Context;

import app.scope.AppScopes;
import app.inapp.Logger2;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public final class InboxListTask extends ContextTask {
    /**
     * Both are 0 unless they are assigned, and they are read once, at execute time.
     */
    public int offset;
    public int limit;

    public InboxListTask(Context context) {
        super(context);
    }

    @Override
    public final void execute() {
        Context context = (Context) this.contextRef.get();
        if (context == null) return;

        ie.imobile.extremepush.network.ResponseListener response = new ie.imobile.extremepush.network.ResponseListener(context, AppScopes.INSTANCE.getTrackerCallback());

        int off = this.offset;
        int lim = this.limit;

        String InBox_URL = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/inboxMessageList";
        try {
            // A JSON or null-pointer failure during setup, body building or queuing is logged, and
            // nothing is sent.
            RegistrationHelper.ensureConfigured(context);
            RequestBody callback_body = PushBodyFactory.buildInboxMessageList(context, off, lim);

            Request request = new Request.Builder().url(InBox_URL).post(callback_body).build();
            RegistrationHelper.httpClient.newCall(request).enqueue(response);

            Logger2.debug("B", "Sent request to: " + InBox_URL);
        } catch (JSONException | NullPointerException e) {
            Logger2.debug("B", e.toString());
        }

    }
}
