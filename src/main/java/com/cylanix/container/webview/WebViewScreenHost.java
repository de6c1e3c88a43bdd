package com.cylanix.container.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The container screen in the compiled form that WebViewScreenContent calls: the offline (error -2) or error screen
 * in place of a page that did not load, else the web view with its colour bars (WebViewColorBars); the other form of
 * WebViewColorBars composes this screen again when its state changes.
 */
public final class WebViewScreenHost {
    private WebViewScreenHost() {
    }

    public static void WebViewScreen(WebViewState state, Function1 onAction, Function0 onClose, String safeAreaTopColor,
            String safeAreaBottomColor, boolean isFullScreen, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1372520306);
        ApiResponse webViewStatus = state.getWebViewStatus();
        if (state.getUrlState() instanceof InitialUrl && webViewStatus instanceof WebViewStatusError) {
            composer.startReplaceGroup(-1372520100);
            // Refresh makes a new web view on the URL; back ends the back press and closes the screen.
            Function0 onRefresh = () -> {
                onAction.invoke(RetryLoad.INSTANCE);
                return Unit.INSTANCE;
            };
            Function0 onBackPressed = new InvokeThenRunAction(onClose, onAction);
            // No connection (-2) gives the offline screen (kind 1), any other error the error screen (kind 0).
            int kind = ((WebViewStatusError) webViewStatus).getErrorType() instanceof NetworkErrorKind ? 1 : 0;
            new ImageContentDispatch(state.getBackPressedState(), onRefresh, onBackPressed, 0, kind).invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1372519900);
            new WebViewColorBars(state, isFullScreen, safeAreaTopColor, safeAreaBottomColor,
                    modifier == null ? Modifier.Companion : modifier, onAction, onClose).invoke(composer, 0);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WebViewColorBars(state, onAction, onClose, safeAreaTopColor, safeAreaBottomColor,
                    isFullScreen, modifier, changed));
        }
    }
}
