/*
 * Holds one Function0 and, depending on the constructor used, either renders composable content
 * through a_2.c or forwards a web view and a string to GarlaTia.invokeCallback. Case 0 ignores its
 * incoming int and always passes updateChangedFlags(1) as the mask.
 */
package com.cylanix.libs.appstoreaccountabilityact.presentation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.cylanix.coremodules.webview.CoreWebViewApi;
import com.cylanix.libs.salesforcelibrary.GarlaTia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambdas sharing one callback; the constructor used selects which body runs.
public final class SupportChatContent implements Function2 {
    public final int classId;
    public final Function0 onDismiss;

    // The int argument only tells this constructor apart from the other one.
    public SupportChatContent(int marker, Function0 function0) {
        // classId 0 selects the composable body in invoke.
        this.classId = 0;
        this.onDismiss = function0;
    }

    public SupportChatContent(Function0 function0) {
        // classId 1 falls to the default branch, which takes a CoreWebViewApi and a String.
        this.classId = 1;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                io.sentry.config.a_2.c(this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            default:
                CoreWebViewApi webView = (CoreWebViewApi) obj;
                String it = (String) obj2;
                // Returns whatever invokeCallback returns, not Unit as case 0 does.
                return GarlaTia.invokeCallback(this.onDismiss, webView, it);
        }
    }
}
