package app.tasks;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The window of an in-app message; active once its page has loaded and it is shown.
 */
public final class InAppPopupWindow extends PopupWindow {
    public boolean active;

    public InAppPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
