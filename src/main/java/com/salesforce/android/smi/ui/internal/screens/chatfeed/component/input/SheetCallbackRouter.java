/*
 * Delivers a picker result as a Function1 to one of three BottomSheetMenuKt handlers, together
 * with the scope, callback and context captured at construction.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class SheetCallbackRouter implements Function1 {
    public final int selector;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final Context context;

    public SheetCallbackRouter(CoroutineScope scope, Function1 callback, Context context, int selector) { this.selector = selector; this.scope = scope; this.callback = callback; this.context = context; }

    @Override public final Object invoke(Object p0) {
        // Selector 0 expects a List of results and 1 a single Uri. Any other value treats p0 as a
        // List for the documents handler, and a mismatched type throws ClassCastException.
        return selector == 0 ?
                BottomSheetMenuKt.onContentsPicked(scope, callback, context, (List) p0) :
                selector == 1 ?
                BottomSheetMenuKt.onContentPicked(scope, callback, context, (Uri) p0) :
                BottomSheetMenuKt.onDocumentsPicked(scope, callback, context, (List) p0);
    }
}
