/*
 * Defers a call with the stored Uri and text until invoke; kind 0 goes to b_2.a and every other
 * kind to the web view client listener's e method, both receiving uri then text.
 */
package app.dispatch2;

import android.net.Uri;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class UriTextSupplier implements Function0 {
    public final int kind;
    public final Uri uri;
    public final String text;

    public UriTextSupplier(Uri uri, String text, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        Uri uri = this.uri;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.b_2.a(uri, this.text);
            default:
                return DefaultInAppMessageWebViewClientListener.e(uri, this.text);
        }
    }
}
