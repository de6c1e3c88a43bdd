package com.cylanix.container.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The reference activity::finish that WebViewScreenContent hands to the screen as its onClose.
 */
public final class WebViewActivity$onCreate$2$1$2$1 extends FunctionReferenceImpl implements Function0 {
    public WebViewActivity$onCreate$2$1$2$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((WebViewActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
