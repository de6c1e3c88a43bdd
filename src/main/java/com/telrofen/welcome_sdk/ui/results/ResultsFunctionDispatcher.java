/*
 * Maps stream items through one of three static ResultsActivity mappings, chosen by the
 * construction index; the returned value becomes the item passed downstream.
 */
package com.telrofen.welcome_sdk.ui.results;

import io.reactivex.functions.Function;


/**
 * Shared mapping function for {@link ResultsActivity}; the index picks which activity
 * mapping runs.
 */
public final class ResultsFunctionDispatcher implements Function {

    public final int index;
    public final ResultsActivity activity;

    public ResultsFunctionDispatcher(final ResultsActivity activity,
                                     final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object apply(final Object arg) {
        // Indexes 0 and 1 pick the first two mappings; any other value, including negatives, picks
        // the third.
        switch (index) {
            case 0: return ResultsActivity.applyFirstMapping(activity, arg);
            case 1: return ResultsActivity.applySecondMapping(activity, arg);
            default: return ResultsActivity.applyThirdMapping(activity, arg);
        }
    }
}
