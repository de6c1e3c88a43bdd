package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

/**
 * Builds the map that StreamingState.Saver saves: the current index, the text and the streaming
 * token flag. The matching restore path is the Saver's restore, reached through
 * CommonDispatchLambda's default variant.
 */
public final class StreamingStateSaver implements Function2 {
    @Override
    public final Object invoke(Object scope, Object state) {
        StreamingState streamingState = (StreamingState) state;
        return MapsKt.mapOf(TuplesKt.to("currentIndex", Integer.valueOf(streamingState.getCurrentIndex())), TuplesKt.to("text", streamingState.getText()), TuplesKt.to("isStreamingTokenSource", Boolean.valueOf(streamingState.isStreamingTokenSource())));
    }
}
