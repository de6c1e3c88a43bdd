/*
 * Performs one of three requests for ConnectionManager, chosen by kind: kind 0 fetches device
 * configuration, kind 1 fetches the in-app queue, and any other kind uploads the stored pending
 * data map. When the context is gone, or when the default kind finds no pending data, the task
 * clears the manager's processing flag and calls its processNextUpdate. Once a request is queued,
 * kinds 0 and 1 leave the manager untouched. The default kind passes the pending map to
 * RegistrationHelper.sendRequest with a listener built around it.
 */
package app.push2;

import android.content.Context;
import android.os.Handler;

import app.config2.DeviceConfigResponseHandler;
import app.futures.MainThreadTask;
import app.inapp.Logger2;
import app.inapp.PermissionNames;
import network.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchTask extends ContextTask {
    /**
     * The manager is used only on the paths where no request is sent, to clear its processing flag
     * and ask for the next update.
     */
    public final ConnectionManager manager;
    public final int kind;

    public ConfigFetchTask(ConnectionManager manager, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    DeviceConfigResponseHandler responseHandler = new DeviceConfigResponseHandler();
                    ie.imobile.extremepush.network.ResponseListener rl = new ie.imobile.extremepush.network.ResponseListener(context, responseHandler);
                    String url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/deviceConfig";
                    try {
                        RegistrationHelper.ensureConfigured(context);
                        // The device config body starts from an empty JSONObject, so its contents
                        // come from what PushBodyFactory adds using the context.
                        RequestBody body = PushBodyFactory.buildDeviceConfig(context, new JSONObject());
                        Request request = new Request.Builder().url(url).post(body).build();
                        RegistrationHelper.httpClient.newCall(request).enqueue(rl);
                        Logger2.debug("B", "Sent request to: " + url);
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                } else {
                    // Without a context no request can be built, so the manager is released at
                    // once.
                    ConnectionManager connectionManager = this.manager;
                    connectionManager.processing = false;
                    connectionManager.processNextUpdate();
                }
                break;
            case 1:
                Context context1 = (Context) this.contextRef.get();
                if (context1 != null) {
                    PushMessageHandler messageHandler = new PushMessageHandler();
                    // The handler gets its own weak reference to the context, separate from this
                    // task's.
                    messageHandler.contextRef = new WeakReference<>(context1);
                    ie.imobile.extremepush.network.ResponseListener responseListener = new ie.imobile.extremepush.network.ResponseListener(context1, messageHandler);
                    String InApp_URL = prefs.PreferenceUtils.getServerUrl(context1) + "/push/api/inappQueue";
                    try {
                        RegistrationHelper.ensureConfigured(context1);
                        RequestBody callback_body = PushBodyFactory.buildInappQueue(context1);
                        Request request = new Request.Builder().url(InApp_URL).post(callback_body).build();
                        RegistrationHelper.httpClient.newCall(request).enqueue(responseListener);
                        Logger2.debug("B", "Sent request to: " + InApp_URL);
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                } else {
                    ConnectionManager manager = this.manager;
                    manager.processing = false;
                    manager.processNextUpdate();
                }
                break;
            default:
                Context context2 = (Context) this.contextRef.get();
                // The pending map is read for this check and read again below, and an empty map
                // ends the task in the same way as a missing context.
                if (context2 == null || prefs.PreferenceUtils.getPendingDataMap(context2).isEmpty()) {
                    ConnectionManager connectionManager = this.manager;
                    connectionManager.processing = false;
                    connectionManager.processNextUpdate();
                } else {
                    HashMap<String, String> tags = prefs.PreferenceUtils.getPendingDataMap(context2);
                    // The options get mode 0, timeoutMillis of 300000 (five minutes), 5 retries,
                    // and the pending tags as params.
                    RequestOptions listener = new RequestOptions(0);
                    listener.contextRef = new WeakReference<>(context2);
                    listener.mode = 0;
                    // new Handler() binds to the calling thread's Looper, so this branch must run
                    // on a thread that has one.
                    listener.handler = new Handler();
                    listener.timeoutMillis = 300000L;
                    listener.retries = 5;
                    listener.permissions = new PermissionNames();
                    listener.params = tags;
                    // The callback receives these options and the same tags map.
                    listener.callback = new MainThreadTask(listener, 24, tags, false);
                    ie.imobile.extremepush.network.ResponseListener responseListener = new ie.imobile.extremepush.network.ResponseListener(context2, listener);
                    if (tags.isEmpty()) {
                        ConnectionManager connectionManager = this.manager;
                        connectionManager.processing = false;
                        connectionManager.processNextUpdate();
                    } else {
                        // The request goes through RegistrationHelper instead of a direct client
                        // call, using the listener that wraps the options built above.
                        RegistrationHelper.sendRequest(context2, responseListener, tags);
                    }
                }
                break;
        }
    }
}
