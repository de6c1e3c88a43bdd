/*
 * Compose content lambda that draws one of two WebView status screens, passing the stored state
 * and both callbacks through unchanged and returning Unit.
 */
package com.cylanix.container.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 composes the error screen and every other kind the offline screen. The constructor's flags argument is not
 * stored.
 */
public final class ImageContentDispatch implements Function2 {
    public final int kind;
    public final BackPressedState content;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ImageContentDispatch(BackPressedState content, Function0 onClick, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    // Flags are rebuilt from 1, so the caller's change bits are not passed on.
                    // Only the low bit is set, the bit that this package's lambdas read as the
                    // force flag.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    WebViewErrorScreensKt.WebViewErrorScreen(content, onClick, onDismiss, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    WebViewErrorScreensKt.WebViewOfflineScreen(content, onClick, onDismiss, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
