package app.tasks;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

import ie.imobile.extremepush.api.model.Message;

/**
 * Holds the in-app popup on screen: the popup window of one activity, and (shared by all
 * holders, since one in-app shows at a time) the message it shows, its web view and the state
 * that pausing and resuming the activity saves and restores.
 */
public final class PopupHolder {

    /** True from showInApp until the popup is cleared. */
    public static boolean shown;
    /** True when the popup was shown as the activity's start view. */
    public static boolean isStartView;
    /** Set on pause when a popup was on screen, so resume shows it again. */
    public static boolean wasShowing;
    public static boolean pendingRestore;
    public static WeakReference<Activity> activityRef;
    public static WeakReference<View> contentViewRef;
    public static Message message;
    public static WebView webView;
    /** The content view's system UI flags before the popup went immersive. */
    public static int savedSystemUiVisibility;

    public final PopupWindow dialog;

    public PopupHolder(PopupWindow dialog) {
        this.dialog = dialog;
    }

    public static boolean isShowing() {
        return shown;
    }

    /** Forgets the popup's message, views and state. */
    public static void clear() {
        shown = false;
        isStartView = false;
        pendingRestore = false;
        activityRef = null;
        contentViewRef = null;
        message = null;
        webView = null;
        savedSystemUiVisibility = 0;
    }
}
