package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import androidx.compose.foundation.ScrollState;
import android.view.View;
import android.view.ViewTreeObserver;


import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionKt;

import io.sentry.android.core.internal.util.d_2;

import kotlinx.coroutines.CoroutineScope;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class RichInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int selector;
    public final Object p0;
    public final Object p1;
    public RichInputLayoutListener(int selector, Object p0, Object p1) { this.selector = selector; this.p0 = p0; this.p1 = p1; }
    /**
     * Selectors 0 and 1 read p0 as ScrollState and p1 as CoroutineScope. Any other value reads them as
     * d_2 and View.
     */
    @Override public final void onGlobalLayout() {
        if (selector == 0) RichInputFieldKt.scrollToEndOnLayout((ScrollState) p0, (CoroutineScope) p1);
        else if (selector == 1) FormMessageSectionKt.scrollToEndOnLayout((ScrollState) p0, (CoroutineScope) p1);
        else {
            d_2 listener = (d_2) p0;
            View rootView = (View) p1;
            // This asks the view for its current observer, since a stored observer that is no
            // longer alive throws IllegalStateException.
            rootView.getViewTreeObserver().removeOnDrawListener(listener);
        }
    }
}
