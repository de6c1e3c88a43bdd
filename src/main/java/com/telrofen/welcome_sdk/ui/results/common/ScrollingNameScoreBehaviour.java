/*
 * Scrolls a container in step with a collapsing AppBarLayout inside a CoordinatorLayout; the
 * container holds a name view at child 0 and a score text at child 1. layoutDependsOn attaches the
 * shared offset listener to the first AppBarLayout it sees. onLayoutChild caches the container,
 * its two children and the display density. Each offset event then reaches applyScrollOffset
 * through BehaviourOffsetListener with kind 1. That method caps the container scroll at 68dp,
 * swaps between the full and short name at the cap, and fades the score as the bar collapses.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingNameScoreBehaviour<V extends ViewGroup>
        extends CoordinatorLayout.Behavior {

    private float screenDensity;

    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private boolean fullNameShown;
    /**
     * -1 means the range has not been read yet. The first offset event caches it from the app bar,
     * and removing the app bar resets it to -1.
     */
    private int totalScrollRange = -1;
    private AppBarLayout appBarLayout;
    private TextViewName nameView;
    private TextView scoreView;
    private V container;

    public ScrollingNameScoreBehaviour() {
        createOffsetListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        createOffsetListener();
    }

    public static void dispatchOffsetChanged(
            ScrollingNameScoreBehaviour behaviour, AppBarLayout layout, int offset) {
        behaviour.applyScrollOffset(layout, offset);
    }

    private void applyScrollOffset(AppBarLayout appBar, int verticalOffset) {
        // 68dp in pixels; at a density of 2.0 this is 136 px.
        final int maxScrollHeight = (int) (68f * screenDensity);
        if (totalScrollRange == -1) {
            totalScrollRange = appBar.getTotalScrollRange();
        }
        float scrollRatio = 0f;
        if (totalScrollRange > 0) {
            // verticalOffset is 0 when the bar is expanded and negative while it collapses. For
            // example, a range of 200 and an offset of -50 give a ratio of 0.25.
            scrollRatio = (-verticalOffset) / (float) totalScrollRange;
        }
        // With a cap of 136, an offset of -200 scrolls the container by only 136.
        int scrollOffset = Math.min(-verticalOffset, maxScrollHeight);
        if (container != null) {
            container.setScrollY(scrollOffset);
        }
        boolean fullNameVisible = scrollOffset < maxScrollHeight;
        if (nameView != null) {
            // fullNameShown holds the mode last applied, so the name and score change only when
            // the cap is crossed. Because it starts false, the first event below the cap applies
            // full-name mode.
            if (fullNameVisible && !fullNameShown) {
                showFullNameMode();
                fullNameShown = true;
            }
            if (!fullNameVisible && fullNameShown) {
                showShortNameMode();
                fullNameShown = false;
            }
        }
        if (scoreView != null) {
            // Alpha runs from 1 when expanded to 0 at full collapse; a ratio of 0.25 gives 0.75.
            scoreView.setAlpha(1f - scrollRatio);
        }
    }

    private void showShortNameMode() {
        nameView.showShortName();
        scoreView.setVisibility(View.INVISIBLE);
    }

    private void showFullNameMode() {
        nameView.showFullName();
        scoreView.setVisibility(View.VISIBLE);
    }

    private void createOffsetListener() {
        offsetListener = new BehaviourOffsetListener(this, 1);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Unchecked cast to V so the typed overload does the work.
        return layoutDependsOn(parent, (V) child, dependency);
    }

    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Only the first AppBarLayout is adopted and given the listener. Any other view returns
        // false unless it is that same instance.
        if (dependency instanceof AppBarLayout && appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
            appBarLayout.addOnOffsetChangedListener(offsetListener);
            return true;
        }
        return dependency == appBarLayout;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        onDependentViewRemoved(parent, (V) child, dependency);
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        if (dependency == appBarLayout) {
            // Clearing both lets the next layoutDependsOn adopt a new app bar and read its scroll
            // range again. The listener is not removed from the old bar.
            totalScrollRange = -1;
            appBarLayout = null;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        return onLayoutChild(parent, (V) child, layoutDirection);
    }

    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        container = child;
        if (container != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The density is read from the display metrics of the container's display.
            container.getDisplay().getMetrics(displayMetrics);
            screenDensity = displayMetrics.density;
        }
        // The child order is a layout contract: child 0 must be a TextViewName and child 1 a
        // TextView, or these casts fail.
        nameView = (TextViewName) container.getChildAt(0);
        scoreView = (TextView) container.getChildAt(1);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

}
