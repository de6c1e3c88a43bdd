/*
 * Compose content lambda that forwards nine stored values to one of two screens. Mode 0 goes to
 * WebViewScreenHost.WebViewScreen and any other mode to
 * ResponsibleGamingComposables.ResponsibleGamingScreen. Both branches pass the same arguments in
 * the same order, add the current composer and return Unit.
 */
package com.cylanix.container.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResponsibleGamingDispatch implements Function2 {
    public final int mode;
    public final WebViewState state;
    public final Function1 onAction;
    public final Function0 onBack;
    public final String title;
    public final String subtitle;
    public final boolean showBars;
    public final Modifier modifier;
    /**
     * Unlike the other lambdas in this package, this one keeps the caller's flags and combines
     * them with the low bit before each call.
     */
    public final int flags;

    public ResponsibleGamingDispatch(WebViewState state, Function1 onAction, Function0 onBack, String title,
            String subtitle, boolean showBars, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.showBars = showBars;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects WebViewScreen; every other mode value takes the default branch.
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags, so the
                    // existing bits survive and bit 0 is set. Odd flags such as 7 are left
                    // unchanged by the OR.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    WebViewScreenHost.WebViewScreen(state, this.onAction, onBack, title, subtitle, showBars, modifier,
                            composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ResponsibleGamingComposables.ResponsibleGamingScreen(state, this.onAction, onBack, title, subtitle,
                            showBars, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
