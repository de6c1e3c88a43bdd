/*
 * When the dialog is dismissed, finishes the hosting AlertActivity and swaps its exit transition
 * for the platform fade-in and fade-out animations.
 */
package com.cylanix.core.libs.velbevo;

import android.content.DialogInterface;

public final class AlertDismissListener implements DialogInterface.OnDismissListener {
    public final AlertActivity activity;

    public AlertDismissListener(AlertActivity alertActivity) {
        this.activity = alertActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = AlertActivity.DEFAULT_FLAGS;
        AlertActivity alertActivity = this.activity;
        alertActivity.finish();
        // This call must come after finish so that it applies to the closing transition.
        alertActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
