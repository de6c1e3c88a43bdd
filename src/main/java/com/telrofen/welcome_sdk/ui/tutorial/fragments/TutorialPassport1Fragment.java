/*
 * Creates the first passport tutorial page and inflates its layout unattached to the container.
 * Both methods write two static counters. newInstance returns only on an even sum and onCreateView
 * only on an even sum, throwing a NullPointerException otherwise.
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

public class TutorialPassport1Fragment extends Fragment {
    private static int cursor = 1;
    private static int lastCursor;

    public static TutorialPassport1Fragment newInstance() {
        TutorialPassport1Fragment fragment = new TutorialPassport1Fragment();
        // From the start, i is (1 + 17) % 128 = 18, which is even, so the fragment is returned.
        int i = (cursor + 17) % 128;
        lastCursor = i % 128;
        if (i % 2 == 0) {
            return fragment;
        }
        throw null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        int i = (cursor + 71) % 128;
        lastCursor = i % 128;
        View inflate = inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_passport_1, container, false);
        // lastCursor is overwritten here with a value based on cursor again. With cursor still 1,
        // next is 14, which is even, so the view is returned.
        int next = (cursor + 13) % 128;
        lastCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return inflate;
    }
}
