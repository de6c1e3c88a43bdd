package bars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.cylanix.container.webview.BackPressedState;
import com.cylanix.container.webview.WebViewBarContent;
import com.cylanix.container.webview.WebViewScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The container's web view (WebViewScreenKt.WebViewBar) in the compiled form that WebViewColorBars calls;
 * WebViewBarContent composes it again when its state changes.
 */
public final class Dimension {
    private Dimension() {
    }

    /**
     * onLoadError gets the error code and URL, onWebViewCreated the new web view, onBackHandled and onClose end a
     * back press, onUrlLoaded gets the loaded URL and onInsets the web view and its safe-area insets.
     */
    public static void WebViewBar(String url, boolean isFullScreen, Function2 onLoadError, Function1 onWebViewCreated,
            BackPressedState backPressedState, boolean isLoading, Function0 onBackHandled, Function0 onClose,
            Function1 onUrlLoaded, Function2 onInsets, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(1915361020);
        WebViewScreenKt.WebViewBar(url, isFullScreen, backPressedState, isLoading, onWebViewCreated, onUrlLoaded,
                onLoadError, onInsets, onBackHandled, onClose, modifier == null ? Modifier.Companion : modifier,
                composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WebViewBarContent(url, isFullScreen, onLoadError, onWebViewCreated, backPressedState,
                    isLoading, onBackHandled, onClose, onUrlLoaded, onInsets, modifier, changed));
        }
    }
}
