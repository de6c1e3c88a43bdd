/*
 * Holds a Handler bound to the main Looper, so work posted through it runs on the main thread.
 */
package app.auth2;

import android.os.Handler;
import android.os.Looper;

import com.torrinix.sdk.core.a_2;

public final class MainHandlerHolder {

    public static final a_2 logger = new a_2("reuse-network");

    public final Handler mainHandler;

    public MainHandlerHolder() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
