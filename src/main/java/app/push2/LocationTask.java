/*
 * Reports that a user left a location (kind 0) or reached one (any other kind). If no location was
 * supplied, the last known one is refreshed from LocationUpdateManager and written back into the
 * location field before sending. The stored preference SHARED_DEFAULT_GEO_XMPP chooses the route:
 * either the PushBodyFactory body goes through an EventDispatcher, or RegistrationHelper sends it
 * with a LocationEventHandler tagged locationExit or locationHit. Exceptions are logged as errors
 * rather than thrown.
 */
package app.push2;

import android.content.Context;
import android.location.Location;

import app.inapp.Logger2;
import prefs.PreferenceUtils;
import events.EventDispatcher;

public final class LocationTask extends ContextTask {
    /**
     * This field is not final because execute fills it in when it is null, so a later run reuses
     * the refreshed value.
     */
    public Location location;
    public final int kind;
    public final String userId;

    public LocationTask(Context context, String userId, Location location, int kind) {
        super(context);
        this.kind = kind;
        this.userId = userId;
        this.location = location;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    if (location == null) {
                        // getInstance is called first and its result is unused, and then the
                        // refreshed location replaces the null field.
                        com.cylanix.libs.location.enforcer.usecases.LocationUpdateManager.getInstance();
                        location = com.cylanix.libs.location.enforcer.usecases.LocationUpdateManager.refreshLastLocation(false);
                    }
                    Location location1 = this.location;
                    final String userId1 = this.userId;
                    try {
                        boolean xmpp = PreferenceUtils.getBoolean(context, "SHARED_DEFAULT_GEO_XMPP", false);

                        if (xmpp) {
                            EventDispatcher eventDispatcher = new EventDispatcher();
                            Context context1 = (Context) this.contextRef.get();
                            // The body is built with the context read first, while the dispatcher
                            // gets a second read of the weak reference.
                            eventDispatcher.send(context1, PushBodyFactory.buildLocationExit(context, userId1, location1));
                        } else {
                            // The handler gets the location and the userId field, and the same
                            // userId is passed again as a request argument.
                            RegistrationHelper.sendLocationExit(context, new LocationEventHandler(context, new PushMessageHandler2(context), location1, this.userId, "locationExit"), userId1, location1);
                        }
                    } catch (Exception e) {
                        Logger2.error("ConnectionManager", "Issue sending  location exit : " + e.toString());
                    }
                }
                break;
            default:
                // This branch mirrors kind 0 but uses the hit body, the locationHit tag and
                // sendLocationHit.
                Context context1 = (Context) this.contextRef.get();
                if (context1 != null) {
                    if (location == null) {
                        com.cylanix.libs.location.enforcer.usecases.LocationUpdateManager.getInstance();
                        location = com.cylanix.libs.location.enforcer.usecases.LocationUpdateManager.refreshLastLocation(false);
                    }
                    Location location2 = this.location;
                    final String userId2 = this.userId;
                    try {
                        boolean xmpp = PreferenceUtils.getBoolean(context1, "SHARED_DEFAULT_GEO_XMPP", false);

                        if (xmpp) {
                            EventDispatcher eventDispatcher = new EventDispatcher();
                            Context context2 = (Context) this.contextRef.get();
                            eventDispatcher.send(context2, PushBodyFactory.buildLocationHit(context1, userId2, location2));
                        } else {
                            RegistrationHelper.sendLocationHit(context1, new LocationEventHandler(context1, new PushMessageHandler2(context1), location2, this.userId, "locationHit"), userId2, location2);
                        }
                    } catch (Exception e) {
                        Logger2.error("ConnectionManager", "Issue sending  location hit : " + e.toString());
                    }
                }
                break;
        }
    }
}
