/*
 * Turns one of three picker-launch calls into a no-argument Function0. The selector fixed at
 * construction picks the call, and the stored launcher is passed on unchanged.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;


import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function0;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class BottomSheetActionRouter implements Function0 {
    public final int selector;
    public final ManagedActivityResultLauncher handler;
    public BottomSheetActionRouter(ManagedActivityResultLauncher handler, int selector) { this.selector = selector; this.handler = handler; }
    @Override public final Object invoke() {
        // Selector 0 launches the contents picker and 1 the content picker. Any other value,
        // negatives included, falls through to the documents picker.
        return selector == 0 ? BottomSheetMenuKt$BottomSheetMenu$1.launchContentsPicker(handler)
                : selector == 1 ? BottomSheetMenuKt$BottomSheetMenu$1.launchContentPicker(handler)
                : BottomSheetMenuKt$BottomSheetMenu$1.launchDocumentsPicker(handler);
    }
}
