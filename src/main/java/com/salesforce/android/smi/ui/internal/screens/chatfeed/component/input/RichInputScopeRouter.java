package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.ScrollState;
import android.view.ViewTreeObserver;


import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class RichInputScopeRouter implements Function1 {
    public final int selector;
    public final ViewTreeObserver observer;
    public final ScrollState scrollState;
    public final CoroutineScope scope;
    public RichInputScopeRouter(ViewTreeObserver observer, ScrollState scrollState, CoroutineScope scope, int selector) { this.selector = selector; this.observer = observer; this.scrollState = scrollState; this.scope = scope; }
    /**
     * Selector 0 calls observeGlobalLayout in RichInputFieldKt, and any other value calls the one
     * in FormMessageSectionKt. Both get the same observer, scroll state and scope, and p0 must be
     * a DisposableEffectScope.
     */
    @Override public final Object invoke(Object p0) {
        return selector == 0 ? RichInputFieldKt.observeGlobalLayout(observer, scrollState, scope, (DisposableEffectScope) p0)
                : FormMessageSectionKt.observeGlobalLayout(observer, scrollState, scope, (DisposableEffectScope) p0);
    }
}
