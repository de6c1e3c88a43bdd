package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.core.app.ActivityCompat;

/**
 * The positive button of the notification permission rationale: asks the system for the
 * permissions, with the request code (22) that the direct request uses.
 */
public final class RequestPermissionClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String[] permissions;

    public RequestPermissionClickListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions(activity, permissions, 22);
    }
}
