package events;

import android.app.Activity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import app.inapp.ActivityLifecycleListener;

/**
 * The push module's record of the app's activities and of the listeners to the app's lifecycle.
 * The activity callbacks keep createdActivities and startedActivities and call the listeners when
 * the app starts, comes to the foreground, goes to the background or stops.
 */
public final class EventBus {

    private static EventBus instance;

    public ArrayList<ActivityLifecycleListener> listeners = new ArrayList<>();
    public final ArrayList<Activity> createdActivities = new ArrayList<>();
    public final ArrayList<Activity> startedActivities = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void register(ActivityLifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Records a created activity; the first one starts the app for the listeners. */
    public void addActivity(Activity activity) {
        if (createdActivities.isEmpty()) {
            try {
                for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
                    if (listener != null) {
                        listener.onApplicationStart(activity);
                    }
                }
            } catch (ConcurrentModificationException ignored) {
            }
        }
        if (!createdActivities.contains(activity)) {
            createdActivities.add(activity);
        }
    }
}
