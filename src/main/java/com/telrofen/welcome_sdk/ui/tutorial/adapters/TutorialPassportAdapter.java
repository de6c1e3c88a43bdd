/*
 * Supplies the pages of the passport tutorial pager, with the same layout as the front pager: five
 * pages with the age assurance page first, or four passport pages with positions shifted up by
 * one. getCount and getItem read and write two static counters shared by every instance of this
 * adapter. Some branches throw a NullPointerException depending on the parity of a counter sum,
 * and getItem's position 1 and default branches update the counters as well.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentPagerAdapter {

    private final boolean ageAssurance;
    private final int pageCount;
    private static int lastCursor = 1;
    private static int cursor;

    public TutorialPassportAdapter(FragmentManager fm, boolean ageAssurance) {
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        super(fm, 1);
        this.ageAssurance = ageAssurance;
        this.pageCount = ageAssurance ? 5 : 4;
    }

    @Override
    public int getCount() {
        // With the starting values, next is 1 + 71 = 72, which is even, so the count is returned
        // and cursor becomes 72.
        int i = lastCursor;
        int count = this.pageCount;
        int next = i + 71;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        if (!this.ageAssurance) {
            // Without age assurance the first page is skipped.
            position++;
            // After that getCount call this gives (72 + 57) % 128 = 1.
            lastCursor = (cursor + 57) % 128;
        } else {
            // After that getCount call, next is 1 + 113 = 114, which is even, so this branch
            // returns normally and leaves cursor at 114.
            int next = lastCursor + 113;
            cursor = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
        // Position 0 is the age assurance page and positions 1 to 4 are the passport pages in
        // order.
        switch (position) {
            case 0:
                return TutorialAgeAssuranceFragment.newInstance();
            case 1:
                TutorialPassport1Fragment newInstance = TutorialPassport1Fragment.newInstance();
                lastCursor = (cursor + 63) % 128;
                return newInstance;
            case 2:
                return TutorialPassport2Fragment.newInstance();
            case 3:
                return TutorialPassport3Fragment.newInstance();
            case 4:
                return TutorialPassport4Fragment.newInstance();
            default:
                // Positions past 4 reach here. They return null when cursor + 63 is odd and throw
                // when it is even.
                int next = cursor + 63;
                lastCursor = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return null;
        }
    }
}
