/*
 * Creates the second front tutorial page and inflates its layout unattached to the container. Both
 * methods step two static counters. newInstance returns only when its sum is even, while
 * onCreateView returns only when its sum is odd; otherwise a NullPointerException is thrown.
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

public class TutorialFront2Fragment extends Fragment {
    private static int cursor = 1;
    private static int lastCursor;

    public static TutorialFront2Fragment newInstance() {
        TutorialFront2Fragment fragment = new TutorialFront2Fragment();
        // From the start, i is (1 + 33) % 128 = 34, which is even, so the fragment is returned.
        int i = (cursor + 33) % 128;
        lastCursor = i % 128;
        if (i % 2 == 0) {
            return fragment;
        }
        throw null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        lastCursor = (cursor + 7) % 128;
        View inflate = inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_front_2, container, false);
        // newInstance leaves cursor at 1, so lastCursor becomes 8 and i becomes 81. Since 81 is
        // odd, the view is returned.
        int i = (lastCursor + 73) % 128;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return inflate;
    }
}
