package com.cylanix.libs.responsiblegaming.network;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.cylanix.container.webview.ResponsibleGamingDispatch;
import com.cylanix.container.webview.WebViewScreenHost;
import com.cylanix.container.webview.WebViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The responsible-gaming screen in the compiled form that ResponsibleGamingDispatch calls: the responsible-gaming
 * pages are web pages (ResponsibleGamingPresenter opens them in a web view), so it is the container's web view screen
 * on the same state, recomposed through ResponsibleGamingDispatch.
 */
public final class ResponsibleGamingComposables {
    private ResponsibleGamingComposables() {
    }

    public static void ResponsibleGamingScreen(WebViewState state, Function1 onAction, Function0 onBack, String title,
            String subtitle, boolean showBars, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1846250513);
        WebViewScreenHost.WebViewScreen(state, onAction, onBack, title, subtitle, showBars, modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResponsibleGamingDispatch(state, onAction, onBack, title, subtitle, showBars,
                    modifier, changed, 1));
        }
    }
}
