package app.tasks;

import android.view.View;
import android.widget.PopupWindow;

import app.inapp.MessageBus;
import ie.imobile.extremepush.api.model.events.CloseInAppEvent;

/**
 * When an in-app window closes, gives the screen its system UI back and tells the in-app queue,
 * which then shows the next message.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        View content = PopupHolder.contentViewRef == null ? null : PopupHolder.contentViewRef.get();
        if (content != null) {
            content.setSystemUiVisibility(PopupHolder.savedSystemUiVisibility);
        }
        PopupHolder.shown = false;
        MessageBus.getInstance().post(new CloseInAppEvent());
    }
}
