/*
 * Adapts one ConsoleMessage into a no-argument Kotlin function. The constructor fixes the message
 * and a case number, and invoke() hands the message to one of two static Braze UI helpers,
 * returning that helper's result unchanged.
 */
package app.ui.dispatch;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

public final class ConsoleMessageFunction implements Function0 {
    // Selects which body invoke() runs.
    public final int caseId;
    public final ConsoleMessage message;

    public ConsoleMessageFunction(ConsoleMessage consoleMessage, int caseId) {
        this.caseId = caseId;
        this.message = consoleMessage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        ConsoleMessage consoleMessage = this.message;
        // Only caseId 0 selects InAppMessageHtmlBaseView$messageWebView$7.f; any other value,
        // negative or large, falls through to the BrazeWebViewActivity helper.
        switch (caseId) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$7.f(consoleMessage);
            default:
                return BrazeWebViewActivity$createWebChromeClient$1.a(consoleMessage);
        }
    }
}
