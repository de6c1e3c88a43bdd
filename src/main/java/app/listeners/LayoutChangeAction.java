/*
 * Layout-change listener that dispatches by kind to the owner. Kind 0 re-applies tab margins to an
 * FDTabLayout, kinds 1 and 2 forward every coordinate to CarouselLayoutManager.e and
 * OverlayWithHoleImageView.b, and any other kind updates a PreviewView.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import androidx.camera.core.impl.utils.Threads;

import com.cylanix.formation.views.components.FDTabLayout;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;

public final class LayoutChangeAction implements View.OnLayoutChangeListener {

    public final Object owner;
    public final int kind;

    public LayoutChangeAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        switch (kind) {
            case 0: {
                FDTabLayout layout = (FDTabLayout) owner;
                layout.refreshTabs();
                // A fresh params object copied from the current one carries the stored start and
                // end margins and a zero bottom margin; setLayoutParams then requests a new
                // layout.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(layout.getLayoutParams());
                params.setMarginStart(layout.tabMarginStart);
                params.setMarginEnd(layout.tabMarginEnd);
                params.bottomMargin = 0;
                layout.setLayoutParams(params);
                break;
            }
            case 1:
                CarouselLayoutManager.e((CarouselLayoutManager) owner, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                OverlayWithHoleImageView.b((OverlayWithHoleImageView) owner, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default: {
                PreviewView previewView = (PreviewView) owner;
                // Only react when the size actually changed
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a();
                    // checkMainThread throws when not on the main thread, so the viewport is only
                    // read there.
                    Threads.checkMainThread();
                    previewView.getViewPort();
                }
                break;
            }
        }
    }
}
