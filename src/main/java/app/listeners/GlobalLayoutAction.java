/*
 * Global-layout listener that runs a per-kind hook on owner: kind 0 calls FDAccordion.setupText,
 * any other kind MessageCenterActivity.W. It never unregisters itself, so the hook repeats on
 * every layout pass.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.ViewTreeObserver;

import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity;

import com.cylanix.formation.views.components.FDAccordion;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyEvent.Callback owner;
    public final int kind;

    public GlobalLayoutAction(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0:
                FDAccordion.setupText((FDAccordion) owner);
                break;
            default:
                MessageCenterActivity.W((MessageCenterActivity)owner);
                break;
        }
    }

}
