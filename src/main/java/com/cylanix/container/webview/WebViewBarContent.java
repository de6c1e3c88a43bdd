/*
 * Compose content lambda that stores eleven values and, when invoked, passes them in the same
 * order to Dimension.WebViewBar along with the current composer, then returns Unit.
 */
package com.cylanix.container.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import bars.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewBarContent implements Function2 {
    public final String title;
    public final boolean fullScreen;
    public final Function2 header;
    public final Function1 onAction;
    public final BackPressedState content;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final Function1 onClose;
    public final Function2 footer;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not kept; invoke always passes flags built from 1
     * instead.
     */
    public WebViewBarContent(String title, boolean fullScreen, Function2 header, Function1 onAction,
            BackPressedState content, boolean enabled, Function0 onBack, Function0 onDismiss, Function1 onClose,
            Function2 footer, Modifier modifier, int changed) {
        this.title = title;
        this.fullScreen = fullScreen;
        this.header = header;
        this.onAction = onAction;
        this.content = content;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A second argument that is not an Integer throws before WebViewBar is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Dimension.WebViewBar(title, fullScreen, header, onAction, content, enabled, onBack, onDismiss, onClose,
                footer, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
