/*
 * Holds a WebViewDao_Impl and one DatabaseWebView as a Function1 over a SQLiteConnection, so three
 * DAO calls can share a class. lambdaId comes from the constructor and never changes. invoke gives
 * the DAO, the web view and the connection to the matching static method and returns its result
 * untouched.
 */
package app.dispatch6;

import androidx.sqlite.SQLiteConnection;
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView;

import kotlin.jvm.functions.Function1;

public final class WebViewDaoLambda implements Function1 {
    /**
     * Fixed per instance: passing 1 to the constructor means every invoke calls c.
     */
    public final int lambdaId;
    public final DatabaseWebView $webView;
    public final WebViewDao_Impl this$0;

    public WebViewDaoLambda(WebViewDao_Impl webViewDao_Impl, DatabaseWebView databaseWebView, int i) {
        this.lambdaId = i;
        this.this$0 = webViewDao_Impl;
        this.$webView = databaseWebView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 runs f, 1 runs c, any other id a; the argument must be a SQLiteConnection.
        switch (this.lambdaId) {
            case 0:
                return WebViewDao_Impl.f(this.this$0, this.$webView, (SQLiteConnection) obj);
            case 1:
                return WebViewDao_Impl.c(this.this$0, this.$webView, (SQLiteConnection) obj);
            default:
                return WebViewDao_Impl.a(this.this$0, this.$webView, (SQLiteConnection) obj);
        }
    }
}
