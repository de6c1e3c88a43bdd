package app.push2;

import android.content.Context;

import app.inapp.Logger2;

/**
 * The push server's answer to an event hit: nothing waits for it, so it is only logged.
 */
public final class EventResponseHandler implements ResponseCallback {
    public EventResponseHandler(Context context) {
    }

    @Override
    public void onResponse(int status, String response) {
        Logger2.debug("EventResponseHandler", "event hit sent: " + response);
    }

    @Override
    public void onError(int status, String response, Throwable error) {
        Logger2.debug("EventResponseHandler", "event hit failed with " + status + ": " + response);
    }
}
