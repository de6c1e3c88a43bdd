/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served; a_2 is the shrunk name that the
 * project's in-app code calls) web view client of an in-app popup: once the in-app page has
 * loaded, it shows the popup over the activity's content, with the given system UI flags (the
 * immersive ones, or 0). Links load in the popup's web view; the message is the one shown.
 */
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import ie.imobile.extremepush.api.model.Message;

public class a_2 extends WebViewClient {
    private final Activity activity;
    private final PopupWindow popup;
    private final int flags;

    public a_2(Activity activity, PopupWindow popup, int flags, Message message) {
        this.activity = activity;
        this.popup = popup;
        this.flags = flags;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity == null || activity.isFinishing() || popup.isShowing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        popup.getContentView().setSystemUiVisibility(flags);
        popup.showAtLocation(content, Gravity.CENTER, 0, 0);
    }
}
