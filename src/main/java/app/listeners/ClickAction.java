/*
 * Click listener whose behaviour is picked by kind: kind 0 runs the callback itself, and any other
 * kind hands the callback and the clicked view to MessageCenterAttachmentThumbnailView.a.
 */
package app.listeners;

import android.view.View;

import apptentive.com.android.feedback.messagecenter.view.custom.MessageCenterAttachmentThumbnailView;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements View.OnClickListener {

    public final Function0 callback;
    public final int kind;

    public ClickAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                callback.invoke();
                break;
            default:
                MessageCenterAttachmentThumbnailView.a(callback, v);
                break;

        }
    }

}
