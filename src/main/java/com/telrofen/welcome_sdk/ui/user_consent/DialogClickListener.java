/*
 * Turns a DialogInterface click into a static call on UserConsentActivity. Action 0 sends the
 * activity, dialog and pressed button to onDialogButtonClick, and any other action goes to
 * onOtherDialogButtonClick, so one class can serve several dialogs.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import android.content.DialogInterface;

/**
 * Routes a dialog button click to one of the consent activity's handlers, chosen by {@code action}.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the handler. Only 0 is matched, so every other value, such as 1 or -1, falls to the
     * default branch.
     */
    public final int action;

    public final UserConsentActivity activity;

    public DialogClickListener(UserConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        UserConsentActivity activity = this.activity;
        switch (action) {
            case 0:
                UserConsentActivity.onDialogButtonClick(activity, dialog, which);
                return;
            default:
                UserConsentActivity.onOtherDialogButtonClick(activity, dialog, which);
                return;
        }
    }
}
