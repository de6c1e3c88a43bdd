/*
 * Adapts one WebView.HitTestResult into a no-argument Kotlin function. The constructor fixes the
 * result and a case number, and invoke() passes the result to one of three static helpers on
 * InAppMessageHtmlBaseView$messageWebView$7, returning what that helper returns.
 */
package app.ui.dispatch;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

public final class HitTestResultFunction implements Function0 {
    // Selects which body invoke() runs.
    public final int caseId;
    public final WebView.HitTestResult hitTestResult;

    public HitTestResultFunction(WebView.HitTestResult result, int caseId) {
        this.caseId = caseId;
        this.hitTestResult = result;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        WebView.HitTestResult result = this.hitTestResult;
        // Case 0 goes to d and case 1 to e; every other value, including negatives, goes to c.
        switch (caseId) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$7.d(result);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$7.e(result);
            default:
                return InAppMessageHtmlBaseView$messageWebView$7.c(result);
        }
    }
}
