/*
 * Forwards AppBarLayout offset changes to one of two coordinator behaviours, chosen by an integer
 * kind fixed at construction. Kind 0 casts the behaviour to ScrollingAlphaBehaviour, and any other
 * value casts it to ScrollingNameScoreBehaviour.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class BehaviourOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CoordinatorLayout.Behavior behaviour;
    public final int offsetKind;

    public BehaviourOffsetListener(CoordinatorLayout.Behavior behaviour, int offsetKind) {
        this.offsetKind = offsetKind;
        this.behaviour = behaviour;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CoordinatorLayout.Behavior behaviour = this.behaviour;
        // The kind must match the real class of the behaviour. Otherwise the cast throws
        // ClassCastException on the first offset event.
        switch (this.offsetKind) {
            case 0:
                ScrollingAlphaBehaviour.updateFromOffset((ScrollingAlphaBehaviour) behaviour, appBarLayout, verticalOffset);
                return;
            default:
                ScrollingNameScoreBehaviour.dispatchOffsetChanged((ScrollingNameScoreBehaviour) behaviour, appBarLayout, verticalOffset);
                return;
        }
    }
}
