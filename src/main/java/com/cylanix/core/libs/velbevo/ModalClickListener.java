/*
 * Routes a click into the fragment's ModalContentViewModel. The view model and the action are
 * looked up at click time rather than captured, so each click runs the latest primary or secondary
 * action value. The close branch records the time, tracks the page close and fires
 * backPressTrigger.
 */
package com.cylanix.core.libs.velbevo;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;

public final class ModalClickListener implements View.OnClickListener {
    // 0-2: primary button, 3-5: secondary button, otherwise close.
    public final int variant;
    public final ModalContentFragment fragment;

    public ModalClickListener(ModalContentFragment modalContentFragment, int variant) {
        this.variant = variant;
        this.fragment = modalContentFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ModalContentFragment modalContentFragment = this.fragment;
        switch (variant) {
            case 0:
            case 1:
            case 2:
                modalContentFragment.getViewModel().getPrimaryAction().getValue().getOnClick().invoke();
                return;
            case 3:
            case 4:
            case 5:
                modalContentFragment.getViewModel().getSecondaryAction().getValue().getOnClick().invoke();
                return;
            default:
                ModalContentViewModel viewModel = modalContentFragment.getViewModel();
                // The AtomicLong set makes the new close time visible to reads on other threads.
                AtomicLong lastBackPressTime = viewModel.lastBackPressTime;
                lastBackPressTime.set(System.currentTimeMillis());
                viewModel.trackPageClosed();
                // Setting Unit on backPressTrigger notifies its observers, which handle the close.
                viewModel.backPressTrigger.setValue(Unit.INSTANCE);
                return;
        }
    }
}
