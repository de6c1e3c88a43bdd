/*
 * Dialog click listener that cancels the dialog it came from, whatever button was pressed.
 */
package app.inapp;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
