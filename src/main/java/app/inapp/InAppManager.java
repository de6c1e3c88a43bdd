/*
 * Process-wide state for showing in-app messages. showInApp builds a full-screen popup around a
 * WebView that loads the message's in-app URL, publishes the parts through PopupHolder's static
 * fields and records the popup against its activity in pairs. showNext takes one queued message at
 * a time and sets showing. handleCloseInApp, an EventBus subscriber, clears showing and calls
 * showNext, so queued messages follow one another. findHolder maps an activity back to its popup
 * holder.
 */
package app.inapp;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import app.tasks.InAppPopupWindow;
import app.tasks.PopupDismissListener;
import app.tasks.PopupHolder;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.CloseInAppEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

public final class InAppManager {

    public static boolean visible = false;

    private static InAppManager instance;

    /** Whether a fetch of the in-app queue is under way. */
    public boolean operating;
    /** The state of the last in-app queue fetch (5 when it failed). */
    public int status;

    public WeakReference<Activity> activityRef;
    public LinkedList<PendingMessage> queue;
    public Message current;
    public boolean showing;
    public ArrayList<Pair<WeakReference<Activity>, PopupHolder>> pairs;
    public PopupHolder dialogHolder;
    public String pendingUrl;

    /** The in-app queue's fetch state, one a process. */
    public static synchronized InAppManager getInstance() {
        // The instance is created lazily under the class lock, so concurrent first calls share one
        // instance.
        if (instance == null) {
            instance = new InAppManager();
        }
        return instance;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void showNext() {
        // While a message is up, nothing is taken from the queue; only the close event clears this
        // flag.
        if (showing) {
            return;
        }
        PendingMessage m = queue.poll();
        if (m != null) {
            // The message is shown by the manager it was queued with, which need not be this one.
            InAppManager manager = m.manager;
            Activity activity = manager.activityRef.get();
            // If that activity has been collected, the message is dropped and showing stays false.
            if (activity != null) {
                manager.showInApp(activity, m.message, false);
                manager.showing = true;
            }
        }
    }

    public final void showInApp(Activity activity, Message message, boolean isStartView) {
        Reference<Activity> reference = new WeakReference<>(activity);
        // pairs is replaced on every call, so findHolder only knows about the most recent popup.
        pairs = new ArrayList<>();
        Activity thisActivity = reference.get();
        Logger2.debug("j", "PopupDialog ShowInApp");
        PopupHolder.shown = true;
        PopupHolder.isStartView = isStartView;

        PopupHolder.activityRef = new WeakReference<>(thisActivity);
        PopupHolder.message = message;

        PopupHolder.contentViewRef = new WeakReference<>(thisActivity.findViewById(android.R.id.content));
        // Immersive flags, applied only when the content view is still available
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        LayoutInflater inflater = thisActivity.getLayoutInflater();
        View customView = inflater.inflate(R.layout.app_modals_pop_up_window, null);
        PopupHolder.webView = customView.findViewById(R.id.in_app_webview);
        PopupHolder.webView.getSettings().setJavaScriptEnabled(true);
        PopupHolder.webView.loadUrl(message.inapp);
        PopupHolder.webView.setBackgroundColor(0x00000000);
        PopupHolder.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A width and height of -1 (MATCH_PARENT) make the popup fill the window.
        InAppPopupWindow popup = new InAppPopupWindow(customView, -1, -1);
        popup.active = false;
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOnDismissListener(new PopupDismissListener());
        // The current system UI visibility is saved in PopupHolder. Without a content view, the
        // saved value and the immersive flags are both 0.
        if (PopupHolder.contentViewRef.get() != null) {
            PopupHolder.savedSystemUiVisibility = ((View) PopupHolder.contentViewRef.get()).getSystemUiVisibility();
        } else {
            PopupHolder.savedSystemUiVisibility = 0;
            flags = 0;
        }
        ie.imobile.extremepush.ui.a_2 client = new ie.imobile.extremepush.ui.a_2(thisActivity, popup, flags, message);
        PopupHolder.webView.setWebViewClient(client);
        PopupHolder newHolder = new PopupHolder(popup);
        pairs.add(new Pair<>(new WeakReference<>(activity), newHolder));
    }

    public final PopupHolder findHolder(Activity activity) {
        Pair<WeakReference<Activity>, PopupHolder> holderPair = null;
        // Entries match by equals against the live activity, so a collected activity never
        // matches, and the result is null when nothing matches.
        for (Pair<WeakReference<Activity>, PopupHolder> pair : pairs) {
            Activity temp = pair.first.get();
            if (activity.equals(temp)) {
                holderPair = pair;
                break;
            }
        }
        if (holderPair == null) {
            return null;
        }
        return holderPair.second;
    }

    @org.greenrobot.eventbus.Subscribe
    public void handleCloseInApp(CloseInAppEvent event) {
        showing = false;
        showNext();
    }
}
