/*
 * Runs one of two server calls chosen by kind: kind 0 asks for the inbox badge and kind 1 sends a
 * location for a locations check. The one-argument constructor sets kind 0, and the Location
 * constructor sets kind 1 and stores the location in payload. Both paths look up the server URL,
 * make sure configuration is ready, build the body with PushBodyFactory and enqueue the POST on
 * the shared client. Any JSON or null-pointer failure is logged instead of thrown.
 */
package app.push2;

import android.content.Context;
import android.location.Location;

import app.holder2.BadgeBinding;
import app.inapp.Logger2;
import ie.imobile.extremepush.api.model.InboxBadge;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public final class BadgeLocationTask extends ContextTask {
    /**
     * For kind 1 this holds the Location, while kind 0 reads it as a WeakReference that is handed
     * to InboxBadge.
     */
    public Object payload;
    public final int kind;

    public BadgeLocationTask(Context context, Location location) {
        super(context);
        this.kind = 1;
        this.payload = location;
    }

    public BadgeLocationTask(Context context) {
        super(context);
        this.kind = 0;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    WeakReference weakReference = (WeakReference) this.payload;
                    // The binding carries its own weak context and the InboxBadge, and the
                    // ResponseListener that receives the reply wraps it.
                    BadgeBinding listener = new BadgeBinding(23);
                    listener.contextRef = new WeakReference<>(context);
                    InboxBadge inboxBadge = new InboxBadge(weakReference);
                    listener.badge = inboxBadge;
                    ie.imobile.extremepush.network.ResponseListener responseListener = new ie.imobile.extremepush.network.ResponseListener(context, listener);
                    String InBox_URL = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/inboxBadge";
                    try {
                        RegistrationHelper.ensureConfigured(context);
                        RequestBody callback_body = PushBodyFactory.buildInboxBadge(context);
                        Request request = new Request.Builder().url(InBox_URL).post(callback_body).build();
                        RegistrationHelper.httpClient.newCall(request).enqueue(responseListener);
                        Logger2.debug("B", "Sent request to: " + InBox_URL);
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                }
                break;
            // Every kind other than 0 takes this path, and nothing is sent unless there is both a
            // live context and a location.
            default:
                Location location = (Location) this.payload;
                Context context2 = (Context) this.contextRef.get();
                if (context2 != null && location != null) {
                    LocationsResponseHandler responseHandler = new LocationsResponseHandler(context2);
                    LocationEventHandler eventHandler = new LocationEventHandler(context2, responseHandler);
                    // The event handler is given the event type and the location alongside its
                    // LocationsResponseHandler.
                    eventHandler.eventType = "locationCheck";
                    eventHandler.location = location;
                    String url = prefs.PreferenceUtils.getServerUrl(context2) + "/push/api/locationsCheck";
                    try {
                        RegistrationHelper.ensureConfigured(context2);
                        RequestBody body = PushBodyFactory.buildLocationsCheck(context2, location);
                        // If the builder returns a null body, the check is skipped without a
                        // request or a log line.
                        if (body != null) {
                            RegistrationHelper.httpClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(eventHandler);
                            StringBuilder sb = new StringBuilder("Sent request to: ");
                            sb.append(url);
                            sb.append(" with location: ");
                            sb.append(location.getLatitude());
                            sb.append(",");
                            sb.append(location.getLongitude());
                            Logger2.debug("B", sb.toString());
                        }
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                }
                break;
        }
    }
}
