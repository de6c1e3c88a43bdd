/*
 * Opens the inbox when the view is clicked, passing the activity held weakly in activityRef to
 * PushNotificationManager.startInboxActivity.
 */
package app.push;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ActivityClickListener implements View.OnClickListener {
    public final PushNotificationManager connector;
    public final WeakReference activityRef;

    public ActivityClickListener(PushNotificationManager connector, WeakReference activityRef) {
        super();
        this.connector = connector;
        this.activityRef = activityRef;
    }

    @Override
    public final void onClick(View view) {
        // The reference is empty once the activity has been collected, and the click then does
        // nothing.
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null) connector.startInboxActivity(activity);
    }
}
