package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import dispatch.PxEndpointType;

import kotlin.jvm.functions.Function2;

/**
 * Forwards to StreamingState.saveToMap. The matching restore path is
 * StreamingState.restoreFromMap, reached through CommonDispatchLambda's default variant.
 */
public final class StreamingStateSaver implements Function2 {
    @Override
    public final Object invoke(Object scope, Object state) {
        return StreamingState.saveToMap((PxEndpointType) scope, (StreamingState) state);
    }
}
