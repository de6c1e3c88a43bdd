package app.futures;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import app.inapp.Logger2;
import app.push.SessionStore;
import app.push2.RegistrationHelper;
import ie.imobile.extremepush.network.ResponseListener;
import kotlin.jvm.functions.Function0;
import network.RequestOptions;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import prefs.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * One Runnable for several small jobs that are posted to a looper or added as a future listener.
 * The constructor used sets kind, and run() casts target and payload back according to it.
 * kind 2: sends the stored sessions (payload) for the context in target; kind 3: hides the
 * activity's loading views and runs onEnd; kind 4: completes a ChainingFuture with its applied
 * future's outcome; kind 24: sends the tag map again through the RequestOptions in target.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public MainThreadTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = false;
    }

    public MainThreadTask(Object target, int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                sendSessions((WeakReference) this.target, (Map) this.payload);
                return;
            case 3:
                Activity activity = (Activity) this.target;
                activity.findViewById(R.id.progress_image).setVisibility(View.GONE);
                activity.findViewById(R.id.logo_image).setVisibility(View.GONE);
                activity.findViewById(R.id.status_text).setVisibility(View.GONE);
                activity.findViewById(R.id.variation_text).setVisibility(View.GONE);
                if (this.payload != null) {
                    ((Function0) this.payload).invoke();
                }
                return;
            case 4:
                ChainingFuture chain = (ChainingFuture) this.target;
                ListenableFuture output = (ListenableFuture) this.payload;
                try {
                    Object result = FutureUtils.getResult(output);
                    if (chain.completer != null) {
                        chain.completer.set(result);
                    }
                } catch (CancellationException e) {
                    // A cancelled applied future cancels the chain without interrupting.
                    chain.cancel(false);
                } catch (ExecutionException e) {
                    if (chain.completer != null) {
                        chain.completer.setException(e.getCause());
                    }
                } finally {
                    chain.appliedFuture = null;
                }
                return;
            default:
                RequestOptions options = (RequestOptions) this.target;
                Context context = (Context) options.contextRef.get();
                if (context != null) {
                    RegistrationHelper.sendRequest(context, new ResponseListener(context, options), (HashMap) this.payload);
                }
        }
    }

    /**
     * A failed send puts the sessions back into the store (code -1 also lets the next send
     * start); a sent batch only clears the sending flag.
     */
    private static void sendSessions(final WeakReference reference, final Map sessions) {
        Context context = reference == null ? null : (Context) reference.get();
        if (context == null) {
            SessionStore.sendingDisabled = false;
            return;
        }
        String url = PreferenceUtils.getServerUrl(context) + "/push/api/sessionsHit";
        try {
            RegistrationHelper.ensureConfigured(context);
            JSONArray list = new JSONArray();
            for (Object session : sessions.values()) {
                list.put(new JSONObject(String.valueOf(session)));
            }
            JSONObject body = new JSONObject();
            body.put("device_id", PreferenceUtils.getDeviceId(context));
            body.put("sessions", list);
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8")))
                    .build();
            RegistrationHelper.httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    restoreSessions(reference, sessions);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                    if (!response.isSuccessful()) {
                        restoreSessions(reference, sessions);
                        return;
                    }
                    SessionStore.sendingDisabled = false;
                }
            });
            Logger2.debug("B", "Sent request to: " + url);
        } catch (JSONException | NullPointerException e) {
            Logger2.debug("B", e.toString());
            restoreSessions(reference, sessions);
        }
    }

    private static void restoreSessions(WeakReference reference, Map sessions) {
        TreeMap merged = new TreeMap(sessions);
        merged.putAll(SessionStore.loadSessions(reference));
        SessionStore.saveSessions(reference, merged, null, null, -1);
    }
}
