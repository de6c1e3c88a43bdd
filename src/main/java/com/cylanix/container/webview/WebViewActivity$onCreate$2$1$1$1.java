package com.cylanix.container.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The reference viewModel::handleAction that WebViewScreenContent hands to the screen as its onAction.
 */
public final class WebViewActivity$onCreate$2$1$1$1 extends FunctionReferenceImpl implements Function1 {
    public WebViewActivity$onCreate$2$1$1$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object action) {
        ((WebViewViewModel) this.receiver).handleAction((PermissionResult) action);
        return Unit.INSTANCE;
    }
}
