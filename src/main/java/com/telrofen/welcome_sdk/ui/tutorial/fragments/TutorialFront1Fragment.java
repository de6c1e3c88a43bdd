/*
 * Creates the first front tutorial page and inflates its layout unattached to the container. Two
 * static counters are stepped in newInstance and onCreateView, and an even sum in either method
 * triggers a division by zero. That division throws an ArithmeticException.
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

public class TutorialFront1Fragment extends Fragment {
    private static int lastCursor;
    private static int cursor = 1;

    public static TutorialFront1Fragment newInstance() {
        TutorialFront1Fragment fragment = new TutorialFront1Fragment();
        // From the start, i is (0 + 15) % 128 = 15, which is odd, so the fragment is returned and
        // cursor becomes 15.
        int i = (lastCursor + 15) % 128;
        cursor = i % 128;
        if (i % 2 == 0) {
            int unused = 6 / 0;
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        lastCursor = (cursor + 95) % 128;
        View inflate = inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_front_1, container, false);
        // Following that newInstance call, lastCursor is (15 + 95) % 128 = 110 and i is 119, which
        // is odd, so the view is returned.
        int i = (lastCursor + 9) % 128;
        cursor = i % 128;
        if (i % 2 == 0) {
            int unused = 80 / 0;
        }
        return inflate;
    }
}
