package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

/**
 * Forwards to StreamingState.Saver's save. The matching restore path is the Saver's restore,
 * reached through CommonDispatchLambda's default variant.
 */
public final class StreamingStateSaver implements Function2 {
    @Override
    public final Object invoke(Object scope, Object state) {
        return StreamingState.Companion.getSaver().save((SaverScope) scope, (StreamingState) state);
    }
}
