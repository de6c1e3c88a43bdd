/*
 * Turns a View click into a static call on UserConsentActivity. Action 0 goes to onViewClick and
 * any other value to onOtherViewClick, and each handler receives the activity and the clicked
 * view.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import android.view.View;

/**
 * Routes a view click to one of the consent activity's handlers, chosen by {@code action}.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int action;

    public final UserConsentActivity activity;

    public ViewClickListener(UserConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        UserConsentActivity activity = this.activity;
        // Any action other than 0, such as 1 or -1, takes the default branch.
        switch (action) {
            case 0:
                UserConsentActivity.onViewClick(activity, v);
                return;
            default:
                UserConsentActivity.onOtherViewClick(activity, v);
                return;
        }
    }
}
