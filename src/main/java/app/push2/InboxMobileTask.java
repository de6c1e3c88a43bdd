/*
 * Posts an inbox mobile request whose body PushBodyFactory builds from the context alone. The
 * reply goes to an InboxResponseHandler through a ResponseListener on the shared client.
 */
package app.push2;

import android.content.Context;

import app.inapp.Logger2;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public final class InboxMobileTask extends ContextTask {
    public InboxMobileTask(Context context) {
        super(context);
    }

    @Override
    public final void execute() {
        Context context = (Context) this.contextRef.get();
        // The context is held weakly, so a collected one ends the task before any handler or body
        // is built.
        if (context == null) {
            return;
        }
        InboxResponseHandler inboxResponse = new InboxResponseHandler(0);
        // The handler keeps its own weak reference to the same context.
        inboxResponse.contextRef = new WeakReference<>(context);

        ie.imobile.extremepush.network.ResponseListener response = new ie.imobile.extremepush.network.ResponseListener(context, inboxResponse);
        String InBox_URL = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/inboxMobile";
        try {
            // Configuration is ensured first, and a failure here or in building the body is logged
            // and the call is not made.
            RegistrationHelper.ensureConfigured(context);
            RequestBody callback_body = PushBodyFactory.buildInboxMobile(context);

            Request request = new Request.Builder().url(InBox_URL).post(callback_body).build();
            RegistrationHelper.httpClient.newCall(request).enqueue(response);

            StringBuilder sb = new StringBuilder("Sent request to: ");
            sb.append(InBox_URL);
            Logger2.debug("B", sb.toString());
        } catch (JSONException | NullPointerException e) {
            Logger2.debug("B", e.toString());
        }
    }
}
