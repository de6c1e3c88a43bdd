/*
 * Routes clicks from views in QESActivity to one of its six static handlers, chosen by the index
 * fixed at construction, with the activity passed back as the first argument.
 */
package com.telrofen.welcome_sdk.ui.qes;

import android.view.View;

/**
 * Shared click listener for {@link QESActivity}; the index picks which activity handler runs.
 */
public final class QesClickDispatcher implements View.OnClickListener {

    public final int index;
    public final QESActivity activity;

    public QesClickDispatcher(final QESActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Indexes 0 to 4 map to the first five handlers; any other value, such as 5 or -1, falls
        // to the sixth.
        switch (index) {
            case 0: QESActivity.onFirstViewClick(activity, view); break;
            case 1: QESActivity.onSecondViewClick(activity, view); break;
            case 2: QESActivity.onThirdViewClick(activity, view); break;
            case 3: QESActivity.onFourthViewClick(activity, view); break;
            case 4: QESActivity.onFifthViewClick(activity, view); break;
            default: QESActivity.onSixthViewClick(activity, view); break;
        }
    }
}
