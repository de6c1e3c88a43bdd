/*
 * Tab listener that re-applies the layout's indicatorColor on both selection and reselection, so a
 * tap on the current tab also restores the colour; unselection is ignored.
 */
package app.listeners;

import com.cylanix.formation.views.components.FDTabLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final FDTabLayout tabLayout;

    public TabSelectionListener(FDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tabLayout.setSelectedTabIndicatorColor(tabLayout.indicatorColor);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabLayout.setSelectedTabIndicatorColor(tabLayout.indicatorColor);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

}
