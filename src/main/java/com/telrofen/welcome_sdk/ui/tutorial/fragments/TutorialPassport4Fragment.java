/*
 * Creates the fourth passport tutorial page and inflates its layout unattached to the container.
 * newInstance sets cursor, which onCreateView then reads. newInstance throws a
 * NullPointerException on an even sum, and onCreateView raises an ArithmeticException from a
 * division by zero on an odd sum.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.AppResources;

public class TutorialPassport4Fragment extends Fragment {
    private static int cursor = 1;
    private static int lastCursor;

    public static TutorialPassport4Fragment newInstance() {
        TutorialPassport4Fragment fragment = new TutorialPassport4Fragment();
        // From the start, i is (0 + 69) % 128 = 69, which is odd, so the fragment is returned and
        // cursor becomes 69.
        int i = (lastCursor + 69) % 128;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        lastCursor = (cursor + 123) % 128;
        View inflate = inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_passport_4, container, false);
        // With cursor at 69 from newInstance, i is 146 % 128 = 18, which is even, so the view is
        // returned.
        int i = (cursor + 77) % 128;
        lastCursor = i % 128;
        if (i % 2 != 0) {
            int unused = 87 / 0;
        }
        return inflate;
    }
}
