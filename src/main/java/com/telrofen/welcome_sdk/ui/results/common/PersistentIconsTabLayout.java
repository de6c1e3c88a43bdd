/*
 * Puts an icon in each tab of a TabLayout tied to a ViewPager, taking icons per page position from
 * a PageIconProvider. Setup binds the pager, subscribes on the main thread to a PublishSubject,
 * emits once, and registers a DataSetObserver that emits again on every adapter change. The
 * observer is removed on detach and restored on attach, with a flag tracking its registration, and
 * detach also disposes the held subscriptions.
 */
package com.telrofen.welcome_sdk.ui.results.common;


import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrofen.welcome_sdk.commons.utils.ErrorLogger;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieSubscriberAction;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersistentIconsTabLayout
        extends TabLayout {

    private CompositeDisposable disposables = new CompositeDisposable();

    PublishSubject<Object> pageChangeSubject = PublishSubject.create();

    private PagerAdapter observedAdapter;
    private DataSetObserver adapterObserver;
    /**
     * Android's DataSetObservable throws if an observer is registered twice or unregistered when
     * absent, so this flag guards both calls.
     */
    private boolean adapterObserverRegistered;

    private void unregisterAdapterObserver() {
        if (adapterObserverRegistered) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            adapterObserverRegistered = false;
        }
    }

    /**
     * Static entry that lets code outside the class run the private icon setup; the last argument
     * is handed on to setupTabs as is.
     */
    public static void setupTabsFor(PersistentIconsTabLayout tabLayout, ViewPager viewPager, PageIconProvider pageIconProvider, Object __) {
        tabLayout.setupTabs(viewPager, pageIconProvider, __);
    }

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setupTabs(final ViewPager viewPager, final PageIconProvider pageIconProvider, Object adapterRef) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) return;
        // Pages without a matching tab, for example page 4 when only 3 tabs exist, are skipped
        // rather than failing.
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab == null) continue;
            tab.setCustomView(createIconView(viewPager.getContext(), pageIconProvider.getPageIcon(i)));
        }
    }

    private static View createIconView(Context context, int iconId) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        imageView.setImageResource(iconId);
        return imageView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the observer removed by an earlier detach; the flag prevents a second
        // registration when setup has already registered it.
        if (observedAdapter != null && !adapterObserverRegistered) {
            observedAdapter.registerDataSetObserver(adapterObserver);
            adapterObserverRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterAdapterObserver();
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    public void setupWithViewPagerAndIconProvider(@Nullable ViewPager viewPager, @Nullable PageIconProvider pageIconProvider) {
        // Binding the pager first creates the tabs that setupTabs later fills with icons.
        setupWithViewPager(viewPager);
        if (viewPager != null && pageIconProvider != null) {
            final PersistentIconsTabLayout finalThis = this;
            disposables.add(pageChangeSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new SelfieSubscriberAction(finalThis, viewPager, pageIconProvider, 2), new ErrorLogger(10)));
            // PublishSubject delivers only to current subscribers, so this initial emission must
            // follow the subscribe call; delivery then runs on the main thread.
            pageChangeSubject.onNext(new Object());

            // The previous adapter's observer is removed before observedAdapter is replaced,
            // otherwise that adapter could no longer be unregistered.
            unregisterAdapterObserver();
            PagerAdapter adapter = viewPager.getAdapter();
            observedAdapter = adapter;
            // With no adapter, observedAdapter stays null and a later attach registers nothing.
            if (adapter == null) return;
            adapterObserver =
                    new DataSetObserver() {
                        @Override
                        public final void onChanged() {
                            pageChangeSubject.onNext(new Object());
                        }
                    };
            adapter.registerDataSetObserver(adapterObserver);
            adapterObserverRegistered = true;
        }
    }
}
