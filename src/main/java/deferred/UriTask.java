/*
 * Keeps a URI and a selector; invoke() forwards the URI to one of ten static helpers covering
 * images, URI actions, action parsing and web-view handling, and returns the helper's result.
 */
package deferred;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes a URI; {@code kind} selects the target method.
 */
public final class UriTask implements Function0 {
    public final int kind;
    public final Uri uri;

    /**
     * The argument order is URI then kind.
     */
    public UriTask(Uri uri, int kind) {
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 8 each have a target, and any other value goes to the image loader's default
        // call.
        switch (kind) {
            case 0: return BrazeImageUtils.k(uri);
            case 1: return BrazeImageUtils.c(uri);
            case 2: return BrazeImageUtils.i(uri);
            case 3: return UriAction.i(uri);
            case 4: return BrazeActionParser.g(uri);
            case 5: return BrazeActionParser.f(uri);
            case 6: return BrazeActionParser.i(uri);
            case 7: return BrazeWebViewClient.b(uri);
            case 8: return BrazeWebViewClient.g(uri);
            default: return DefaultBrazeImageLoader.g(uri);
        }
    }
}
