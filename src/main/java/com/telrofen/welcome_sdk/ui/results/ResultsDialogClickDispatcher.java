/*
 * Routes dialog button clicks to one of two static ResultsActivity handlers chosen by the
 * construction index, passing along the dialog and the which value Android supplies for the
 * pressed button.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.content.DialogInterface;

/**
 * Shared dialog click listener for {@link ResultsActivity}; the index picks which activity
 * handler runs.
 */
public final class ResultsDialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int index;
    public final ResultsActivity activity;

    public ResultsDialogClickDispatcher(final ResultsActivity activity,
                                        final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Index 0 runs the first handler; any other index runs the second.
        switch (index) {
            case 0: ResultsActivity.onFirstDialogClick(activity, dialog, which); break;
            default: ResultsActivity.onSecondDialogClick(activity, dialog, which); break;
        }
    }
}
