/*
 * Reports a beacon exit for kind 0 or a beacon hit for any other kind, for a given beacon and
 * timestamp. A stored boolean preference picks the transport. When SHARED_DEFAULT_BEACON_XMPP is
 * true, the PushBodyFactory body goes through a new EventDispatcher; otherwise RegistrationHelper
 * sends it with a LocationEventHandler tagged iBeaconExit or iBeaconHit. The timestamp is only
 * passed on the RegistrationHelper path, and any exception is logged as an error.
 */
package app.push2;

import android.content.Context;

import app.beacons.Beacon;
import app.inapp.Logger2;
import prefs.PreferenceUtils;
import events.EventDispatcher;

public final class BeaconTask extends ContextTask {
    public final long timestamp;
    public final Beacon beacon;
    public final int kind;

    public BeaconTask(Context context, Beacon beacon, long timestamp, int kind) {
        super(context);
        this.kind = kind;
        this.beacon = beacon;
        this.timestamp = timestamp;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Context taskContext = (Context) this.contextRef.get();
                if (taskContext != null) {
                    final Beacon beacon = this.beacon;
                    try {
                        boolean xmpp = PreferenceUtils.getBoolean(taskContext, "SHARED_DEFAULT_BEACON_XMPP", false);
                        if (xmpp) {
                            EventDispatcher eventDispatcher = new EventDispatcher();
                            // The dispatcher gets a second read of the weak reference, while the
                            // body itself is built from taskContext.
                            Context context = (Context) this.contextRef.get();
                            eventDispatcher.send(context, PushBodyFactory.buildBeaconExit(taskContext, beacon));
                        } else {
                            RegistrationHelper.sendBeaconExit(taskContext, new LocationEventHandler(taskContext, new PushMessageHandler2(taskContext), beacon, "iBeaconExit"), beacon, this.timestamp);
                        }
                    } catch (Exception e) {
                        // Catching Exception keeps every failure, including one from the
                        // dispatcher, inside the task.
                        Logger2.error("ConnectionManager", "Issue sending  beacon exit : " + e.toString());
                    }
                }
                break;
            default:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    final Beacon beacon = this.beacon;
                    try {
                        boolean xmpp = PreferenceUtils.getBoolean(context, "SHARED_DEFAULT_BEACON_XMPP", false);
                        if (xmpp) {
                            EventDispatcher eventDispatcher = new EventDispatcher();
                            eventDispatcher.send((Context) this.contextRef.get(), PushBodyFactory.buildBeaconHit(context, beacon));
                        } else {
                            RegistrationHelper.sendBeaconHit(context, new LocationEventHandler(context, new PushMessageHandler2(context), beacon, "iBeaconHit"), beacon, this.timestamp);
                        }
                        // This break leaves the switch right after a successful send, and after a
                        // caught exception control reaches the break below.
                        break;
                    } catch (Exception e) {
                        Logger2.error("ConnectionManager", "Issue sending  beacon hit : " + e.toString());
                    }
                }
                break;
        }
    }
}
