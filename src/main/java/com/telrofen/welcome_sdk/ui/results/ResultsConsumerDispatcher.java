/*
 * Routes values emitted by RxJava streams into static ResultsActivity handlers, chosen by the
 * index given at construction. Each index expects its own value type: a face result, an error, or
 * an image response.
 */
package com.telrofen.welcome_sdk.ui.results;


import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsImageResponse;
import io.reactivex.functions.Consumer;

/**
 * Shared result consumer for {@link ResultsActivity}; the index picks which activity
 * handler receives the value.
 */
public final class ResultsConsumerDispatcher implements Consumer {

    public final int index;
    public final ResultsActivity activity;

    public ResultsConsumerDispatcher(final ResultsActivity activity,
                                     final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object res) {
        // The cast must match the index, so a consumer built with index 3 must receive a
        // ResponseGetImages or accept throws ClassCastException. Index 2 and any index other than
        // 0 to 3 both take a ResultsImageResponse but reach different handlers.
        switch (index) {
            case 0: ResultsActivity.onFaceResult(activity, (FaceResult) res); break;
            case 1: ResultsActivity.onLoadError(activity, (Throwable) res); break;
            case 2: ResultsActivity.onFirstImageResponse(activity, (ResultsImageResponse) res); break;
            case 3: ResultsActivity.onImagesResponse(activity, (ResponseGetImages) res); break;
            default: ResultsActivity.onSecondImageResponse(activity, (ResultsImageResponse) res); break;
        }
    }
}
