/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) inbox screen; the project only
 * starts it and tells it apart from its own activities.
 */
package ie.imobile.extremepush.ui;

import android.app.Activity;

public class InboxActivity extends Activity {
}
