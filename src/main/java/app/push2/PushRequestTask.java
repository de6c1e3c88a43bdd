/*
 * Sends one push request chosen by kind: either a delivery receipt for an action to a custom URL
 * stored in preferences, or a batch of impressions to the server's impressionsHit endpoint. The
 * two constructors put different types into payload and target, and execute casts them back
 * according to kind, so the constructors and the casts must stay in step. For impressions the task
 * is its own response callback, and both outcomes clear TagStore.impressionsLoaded.
 */
package app.push2;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

import ie.imobile.extremepush.network.ResponseListener;
import app.config2.LogResponseHandler;
import app.inapp.Logger2;
import prefs.PreferenceUtils;

public final class PushRequestTask extends ContextTask implements ResponseCallback {

    /**
     * Holds the action id String for kind 0 or the impressions List for kind 1.
     */
    public final Object payload;
    /**
     * Holds the url String for kind 0 or the ConnectionManager for kind 1; onError casts it to
     * ConnectionManager.
     */
    public final Object target;
    public final  int kind;

    /**
     * Kind 0: the url is placed inside the receipt body, while the request itself goes to the
     * custom URL read from preferences.
     */
    public PushRequestTask(Context context, String actionId, String url) {
        super(context);
        kind = 0;
        this.payload = actionId;
        this.target = url;
    }

    /**
     * Kind 1: the ConnectionManager is kept so that a failed post can hand the impressions back to
     * it.
     */
    public PushRequestTask(ConnectionManager connectionManager, Context contextRef, List impression) {
        super(contextRef);
        this.kind = 1;
        this.target = connectionManager;
        this.payload = impression;
    }

    /**
     * Kind 0 posts a delivery receipt to the custom receipt URL from the preferences,
     * any other kind posts the impressions.
     */
    @Override
    public final void execute() {
        Context context;
        switch (this.kind) {
            case 0:
                context = this.contextRef.get();
                if (context != null) {
                    ResponseListener cb = new ResponseListener(
                            context,
                            new LogResponseHandler(0));
                    String actionId = (String) this.payload;
                    String url = (String) this.target;
                    // The empty default means no receipt is sent when the preference is missing or
                    // cannot be read.
                    String customUrl = "";
                    try {
                        customUrl = PreferenceUtils.getString(context, "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", "");
                    } catch (Exception e) {
                        // keep the empty default
                    }
                    // An empty custom URL ends the branch here, and cb is then never used.
                    if (!TextUtils.equals(customUrl, "")) {
                        try {
                            RegistrationHelper.ensureConfigured(context);
                            // The url argument only goes into the body; the request target is
                            // customUrl.
                            RequestBody body = PushBodyFactory.customDeliveryReceipt(context, actionId, url);
                            Request request = new Request.Builder().url(customUrl).post(body).build();
                            RegistrationHelper.httpClient.newCall(request).enqueue(cb);
                            Logger2.logDebug("B", "Sent request to: " + customUrl + " with actionId: " + actionId);
                        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                            Logger2.logDebug("B", e.toString());
                        }
                    }
                }
                return;
            default:
                context = this.contextRef.get();
                if (context != null) {
                    // Passing this routes the result to onResponse and onError below. Only kind 1
                    // registers them, so target is always a ConnectionManager when they run.
                    ResponseListener cb = new ResponseListener(
                            context,
                            this);
                    List impressions = (List) this.payload;
                    String url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/impressionsHit";
                    try {
                        RegistrationHelper.ensureConfigured(context);
                        RequestBody body = PushBodyFactory.impressions(context, impressions);
                        Request request = new Request.Builder().url(url).post(body).build();
                        RegistrationHelper.httpClient.newCall(request).enqueue(cb);
                        Logger2.logDebug("B", "Sent request to: " + url + " with impression: " + impressions);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.logDebug("B", e.toString());
                    }
                }
                return;
        }
    }

    @Override
    public void onResponse(final int responseCode, final String responseBody) {
        // Resetting the flag lets the next TagStore.loadImpressions call read the stored file
        // again.
        TagStore.impressionsLoaded = false;
        Logger2.debug("ConnectionManager", "Success: " + responseBody);
    }

    /**
     * The impressions that failed to post go back through secondStrategy.onListReceived. The flag
     * is then reset so a later load can pick them up again.
     */
    @Override    public void onError(final int errorCode, final String errorBody,
                                         final Throwable throwable) {
        Logger2.logDebug("ConnectionManager", errorBody);
        ((ConnectionManager)target).secondStrategy.onListReceived((List)this.payload);
        TagStore.impressionsLoaded = false;
    }
}
