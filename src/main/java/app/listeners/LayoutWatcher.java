/*
 * Global-layout listener with three kinds. Kind 0 adjusts an FDFixedBanner once its message has
 * been laid out. Kind 1 and the default check a menu popup on each layout and either reshow its
 * windows over a still-visible anchor or dismiss it, and both do nothing unless the owner's a()
 * returns true.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.F_2;
import androidx.appcompat.widget.H0_2;

import com.cylanix.formation.views.components.FDFixedBanner;

import java.util.ArrayList;

public final class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object owner;
    public final int kind;

    public LayoutWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0: {
                FDFixedBanner banner = (FDFixedBanner) owner;
                // A single-line message is centred
                if (banner.getBinding().messageText.getLineCount() == 1) {
                    banner.getBinding().contentContainer.setGravity(16);
                    banner.getBinding().iconContainer.setGravity(17);
                    banner.getBinding().iconContainer.setPadding(0, 0, 0, 0);
                }
                // The listener removes itself whatever the line count, so the check runs on the
                // first layout pass only.
                banner.getBinding().messageText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            case 1: {
                androidx.appcompat.view.menu.i_2 popup = (androidx.appcompat.view.menu.i_2) owner;
                ArrayList showingMenus = popup.h;
                // Keep non-modal menus attached to a visible anchor, otherwise close them
                if (popup.a() && showingMenus.size() > 0
                        && !((androidx.appcompat.view.menu.h_2) showingMenus.get(0)).a.y) {
                    View anchor = popup.o;
                    if (anchor != null && anchor.isShown()) {
                        for (androidx.appcompat.view.menu.h_2 menuInfo
                                : (ArrayList<androidx.appcompat.view.menu.h_2>) showingMenus) {
                            menuInfo.a.show();
                        }
                    } else {
                        popup.dismiss();
                    }
                }
                break;
            }
            default: {
                F_2 popup = (F_2) owner;
                H0_2 window = popup.h;
                // Same rule as kind 1 for a single H0_2 window: a null or hidden anchor dismisses
                // the popup.
                if (popup.a() && !window.y) {
                    View anchor = popup.m;
                    if (anchor != null && anchor.isShown()) {
                        window.show();
                    } else {
                        popup.dismiss();
                    }
                }
                break;
            }
        }
    }

}
