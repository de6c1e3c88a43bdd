/*
 * Fades and shifts a CoordinatorLayout child as the first AppBarLayout it depends on collapses. An
 * offset listener attached in layoutDependsOn feeds each app bar offset to applyOffset, which uses
 * the child captured in onLayoutChild and the scroll range cached on the first event. Removing
 * that app bar clears both the dependency and the cached range.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {

    private V target;

    private AppBarLayout dependency;

    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * -1 means not yet measured; the range is read once from the app bar and kept until the
     * dependency is removed.
     */
    private int scrollRange = -1;

    public static void updateFromOffset(ScrollingAlphaBehaviour scrollingAlphaBehaviour, AppBarLayout appBarLayout, int offset) {
        scrollingAlphaBehaviour.applyOffset(appBarLayout, offset);
    }

    public ScrollingAlphaBehaviour() {
        initOffsetListener();
    }

    /**
     * CoordinatorLayout creates behaviours named in XML through this (Context, AttributeSet)
     * constructor.
     */
    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        initOffsetListener();
    }

    private void initOffsetListener() {
        final ScrollingAlphaBehaviour finalThis = this;
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                finalThis.applyOffset(appBarLayout, offset);
            }
        };
    }

    private void applyOffset(AppBarLayout dependency, int offset) {
        if (scrollRange == -1) {
            scrollRange = dependency.getTotalScrollRange();
        }

        // Offset events arriving before the first layout only cache the range.
        if (target != null) {
            // With a range of 0, alpha stays 0, so the child remains fully opaque.
            float alpha = 0;
            if (scrollRange > 0) {
                // Offsets run from 0 down to minus the range; with a range of 300 and an offset of
                // -150, alpha is 0.5, so the child scrolls by 150 and shows at opacity 0.5.
                alpha = -offset / (float) scrollRange;
            }
            target.setScrollY(-offset);
            target.setAlpha(1.0f - alpha);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Only the first AppBarLayout seen is tracked. Other ones return false, and the tracked
            // one is not registered again, so the listener is never added twice.
            if (this.dependency == null) {
                this.dependency = (AppBarLayout) dependency;
                this.dependency.addOnOffsetChangedListener(offsetListener);

                return true;
            }
            return dependency == this.dependency;
        }

        return false;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency == this.dependency) {
            this.dependency = null;
            this.scrollRange = -1;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        target = child;

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
