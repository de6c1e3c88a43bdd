package app.inapp;

import android.app.Activity;

/**
 * Told when the application as a whole starts, comes to the foreground, goes to the background
 * and stops (its last activity is destroyed).
 */
public interface ActivityLifecycleListener {

    void onApplicationStart(Activity activity);

    void onApplicationForeground(Activity activity);

    void onApplicationBackground();

    void onApplicationStop();
}
