/*
 * Supplies the pages of the front tutorial pager: getCount reports five pages when the age
 * assurance page is shown and four otherwise, and getItem turns a pager position into a new
 * fragment in a fixed order. Without age assurance each position is shifted up by one, so index 0,
 * the age assurance page, is not produced. Both methods also step two static counters shared by
 * every adapter instance. Either method can throw a NullPointerException when its counter sum
 * comes out even.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentPagerAdapter {

    private final boolean ageAssurance;
    private final int pageCount;
    private static int lastCursor;
    private static int cursor = 1;

    public TutorialFrontAdapter(FragmentManager fm, boolean ageAssurance) {
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // page on screen is resumed.
        super(fm, 1);
        this.ageAssurance = ageAssurance;
        // Five means the age assurance page followed by the four front pages.
        this.pageCount = ageAssurance ? 5 : 4;
    }

    @Override
    public int getCount() {
        // With the starting values, i is (1 + 15) % 128 = 16 and next is 139. Because 139 is odd
        // the count is returned, and cursor becomes 11.
        int i = lastCursor = (cursor + 15) % 128;
        int count = this.pageCount;
        int next = i + 123;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        int last = lastCursor;
        cursor = (last + 59) % 128;
        if (!this.ageAssurance) {
            // Without age assurance the first page is skipped.
            position++;
        } else {
            // Following that getCount call, cursor is set to (16 + 59) % 128 = 75, last becomes
            // 105, and since 105 is odd the switch is reached.
            last += 89;
            cursor = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
        }
        // Positions 0 to 4 map to the age assurance page and then the four front pages.
        switch (position) {
            case 0:
                return TutorialAgeAssuranceFragment.newInstance();
            case 1:
                return TutorialFront1Fragment.newInstance();
            case 2:
                return TutorialFront2Fragment.newInstance();
            case 3:
                return TutorialFront3Fragment.newInstance();
            case 4:
                return TutorialFront4Fragment.newInstance();
            // Any position past 4 yields null.
            default:
                return null;
        }
    }
}
