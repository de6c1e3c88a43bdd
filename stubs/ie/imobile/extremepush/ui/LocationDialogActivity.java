/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) screen that asks the user to
 * turn location on; the project only starts it.
 */
package ie.imobile.extremepush.ui;

import android.app.Activity;

public class LocationDialogActivity extends Activity {
}
