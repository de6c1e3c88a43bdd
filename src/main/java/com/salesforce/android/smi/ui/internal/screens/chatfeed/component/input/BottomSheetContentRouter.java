/*
 * Wraps one of three option-click handlers from BottomSheetMenuKt$BottomSheetMenu$1 as a
 * no-argument Function0. It captures all five values the handler needs at construction, so a click
 * can fire it later with no arguments.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import androidx.activity.compose.ManagedActivityResultLauncher;
import android.content.Context;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class BottomSheetContentRouter implements Function0 {
    public final int selector;
    public final Context context;
    public final int index;
    public final Function1 onResult;
    public final Function0 onDismiss;
    public final ManagedActivityResultLauncher handler;
    public BottomSheetContentRouter(Context context, int index, Function1 onResult, Function0 onDismiss,
                                    ManagedActivityResultLauncher handler, int selector) { this.selector = selector; this.context = context; this.index = index; this.onResult = onResult; this.onDismiss = onDismiss; this.handler = handler; }
    @Override public final Object invoke() {
        // Every branch gets the same five captured values in the same order, so only the selector
        // decides which handler runs. Selector 0 picks contents, 1 picks content, and any other
        // value picks documents.
        return selector == 0 ? BottomSheetMenuKt$BottomSheetMenu$1.onContentsOptionClick(context, index, onResult, onDismiss, handler)
                : selector == 1 ? BottomSheetMenuKt$BottomSheetMenu$1.onContentOptionClick(context, index, onResult, onDismiss, handler)
                : BottomSheetMenuKt$BottomSheetMenu$1.onDocumentsOptionClick(context, index, onResult, onDismiss, handler);
    }
}
