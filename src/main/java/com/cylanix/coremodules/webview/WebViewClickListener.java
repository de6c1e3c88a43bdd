/*
 * Forwards a click on a navigation button to CoreWebView: action 0 runs its back handler, and
 * every other action runs its forward handler, passing the clicked view along.
 */
package com.cylanix.coremodules.webview;

import android.view.View;

public final class WebViewClickListener implements View.OnClickListener {
    public final int action;
    public final CoreWebView webView;

    public WebViewClickListener(CoreWebView coreWebView, int action) {
        this.action = action;
        this.webView = coreWebView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action){
            case 0:
                CoreWebView.onBackClick$lambda$10(webView, view);
                return;
            // There is no check for 1, so any unexpected action value acts as forward.
            default:
                CoreWebView.onForwardClick$lambda$12(webView, view);
        }

    }
}
