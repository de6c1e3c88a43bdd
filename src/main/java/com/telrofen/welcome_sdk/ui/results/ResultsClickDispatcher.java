/*
 * Routes view clicks to one of two static ResultsActivity handlers, chosen by the index given at
 * construction, with the activity passed back as the first argument.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.view.View;

/**
 * Shared click listener for {@link ResultsActivity}; the index picks which activity handler runs.
 */
public final class ResultsClickDispatcher implements View.OnClickListener {

    public final int index;
    public final ResultsActivity activity;

    public ResultsClickDispatcher(final ResultsActivity activity,
                                  final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 selects the first handler; every other index, such as 1 or 7, runs the second.
        switch (index) {
            case 0: ResultsActivity.onFirstViewClick(activity, view); break;
            default: ResultsActivity.onSecondViewClick(activity, view); break;
        }
    }
}
