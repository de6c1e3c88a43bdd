/*
 * Handles a back press by switching on a kind number fixed at construction and acting on the
 * target object stored beside it. Kind 0 invokes a stored function with this callback, kind 1
 * calls o() on a navigation object, and kind 2 sends a back-pressed event to a web view activity's
 * view model. Any other kind posts to a region channel and finishes the region selector.
 */
package androidx.activity;

import com.cylanix.container.webview.WebViewActivity;
import com.cylanix.container.webview.WebViewActivityCompanion;
import com.cylanix.container.webview.WebViewEvent;
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity;
import com.cylanix.libs.coremodules.regions.ui.RegionUiChannels;

import kotlin.jvm.functions.Function1;

public final class D_2 extends OnBackPressedCallback {

    public final int b;
    public final Object c;

    /**
     * Registers enabled; obj must have the type its kind expects, or the cast throws
     * ClassCastException on the back press.
     */
    public D_2(Object obj, int kind) {
        super(true);
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.b;
        Object obj = this.c;
        // The kind selects which back action the target receives.
        switch (i) {
            case 0:
                ((Function1) obj).invoke(this);
                return;
            case 1:
                ((androidx.navigation.p_2) obj).o();
                return;
            case 2:
                WebViewActivity activity = (WebViewActivity) obj;
                WebViewActivityCompanion companion = WebViewActivity.Companion;
                activity.getViewModel().handleEvent(WebViewEvent.BACK_PRESSED);
                return;
            default:
                // The post to the channel happens before finish() is called on the activity.
                RegionUiChannels.channel.post(null);
                ((RegionSelectorActivity) obj).finish();
                return;
        }
    }

    /**
     * Starts disabled with kind 1, so the dispatcher skips this callback until it is enabled.
     */
    public D_2(androidx.navigation.p_2 navigation) {
        super(false);
        this.b = 1;
        this.c = navigation;
    }
}
