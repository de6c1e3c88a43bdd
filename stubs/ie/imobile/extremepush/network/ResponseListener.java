/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) base listener of its HTTP calls,
 * written from the project's callers: it is the OkHttp callback that the push tasks enqueue, and it
 * hands each reply to the task's ResponseCallback. A 2xx reply goes to onResponse with its body; any
 * other status or a failed call goes to onError. Subclasses override onResult to read the reply
 * themselves.
 */
package ie.imobile.extremepush.network;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.push2.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseListener implements Callback {
    /** Set when a request failed inside the SDK's own interceptors. */
    public static volatile boolean requestFailed;

    public final WeakReference<Context> contextRef;
    public final ResponseCallback callback;

    public ResponseListener(Context context, ResponseCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onResult(-1, null, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = null;
        try (ResponseBody responseBody = response.body()) {
            if (responseBody != null) {
                body = responseBody.string();
            }
        } catch (IOException e) {
            onResult(response.code(), null, e);
            return;
        }
        onResult(response.code(), body, null);
    }

    /** statusCode is -1 when no reply came; response is null when there is no body. */
    public void onResult(int statusCode, String response, IOException exception) {
        if (callback == null) {
            return;
        }
        if (exception == null && statusCode >= 200 && statusCode < 300) {
            callback.onResponse(statusCode, response);
        } else {
            callback.onError(statusCode, response, exception);
        }
    }
}
