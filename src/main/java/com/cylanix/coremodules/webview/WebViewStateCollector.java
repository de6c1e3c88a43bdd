/*
 * Applies values from CoreWebView state flows to its views and bridge, one collector per flow,
 * with kind selecting the target. Kind 0 swaps the bridge handler set, 1 sets the user agent, 2
 * toggles scrolling, 3 sets nav bar visibility, 4 enables back and any other kind enables forward.
 * Each emit finishes synchronously and returns Unit.
 */
package com.cylanix.coremodules.webview;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.cylanix.coremodules.webview.bridge.BridgeMessageHandler;

public final class WebViewStateCollector implements FlowCollector {
    public final int kind;
    public final CoreWebView webView;

    public WebViewStateCollector(CoreWebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {

        switch (kind) {
            case 0: {
                Set handlers = (Set) value;
                CoreWebView coreWebView = this.webView;
                // Every handler from the previous set is unregistered first, so none stays
                // reachable from the page once it is dropped from the new set.
                for (Object item : coreWebView.currentBridgeMessageHandlers) {
                    BridgeMessageHandler bridgeMessageHandler = (BridgeMessageHandler) item;
                    coreWebView.removeGenericMessageBridgeJSInterface(bridgeMessageHandler);
                }
                // The field is replaced before registering, so it always names exactly the
                // handlers now attached.
                coreWebView.currentBridgeMessageHandlers = handlers;
                for (Object item : coreWebView.currentBridgeMessageHandlers) {
                    BridgeMessageHandler bridgeMessageHandler2 = (BridgeMessageHandler) item;
                    coreWebView.addGenericMessageBridgeJSInterface(bridgeMessageHandler2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String userAgent = (String) value;
                // A null emission leaves the current user agent string in place rather than
                // clearing it.
                if (userAgent != null) {
                    this.webView.webView.getSettings().setUserAgentString(userAgent);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The value must be a non-null Boolean; unboxing null throws NullPointerException.
                boolean scrollEnabled = ((Boolean) value).booleanValue();
                this.webView.webView.setScrollEnabled(scrollEnabled);
                return Unit.INSTANCE;
            }
            case 3: {
                // The number is passed on unchanged as an Android View visibility value.
                int visibility = ((Number) value).intValue();
                this.webView.navBar.setVisibility(visibility);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean backEnabled = ((Boolean) value).booleanValue();
                this.webView.backButton.setEnabled(backEnabled);
                return Unit.INSTANCE;
            }
            // Kind 5 and any value above 4 land here and drive the forward button.
            default: {
                boolean forwardEnabled = ((Boolean) value).booleanValue();
                this.webView.forwardButton.setEnabled(forwardEnabled);
                return Unit.INSTANCE;
            }
        }

    }

}
