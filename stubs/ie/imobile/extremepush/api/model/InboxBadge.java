/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) event that the inbox badge of
 * an activity is to be refreshed; it holds the activity weakly.
 */
package ie.imobile.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class InboxBadge {
    public final WeakReference<Activity> mActivityHolder;

    public InboxBadge(WeakReference<Activity> activityHolder) {
        this.mActivityHolder = activityHolder != null ? activityHolder : new WeakReference<>(null);
    }
}
