/*
 * Creates the fourth front tutorial page and inflates its layout. newInstance returns only when
 * its counter sum is even and otherwise throws a NullPointerException. onCreateView chooses
 * attachToRoot from the parity of a counter sum.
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

public class TutorialFront4Fragment extends Fragment {
    private static int lastCursor;
    private static int cursor = 1;

    public static TutorialFront4Fragment newInstance() {
        TutorialFront4Fragment fragment = new TutorialFront4Fragment();
        // From the start, i is (1 + 121) % 128 = 122, which is even, so the fragment is returned.
        int i = (cursor + 121) % 128;
        lastCursor = i % 128;
        if (i % 2 == 0) {
            return fragment;
        }
        throw null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        int i = (cursor + 117) % 128;
        lastCursor = i % 128;
        boolean attachToRoot = false;
        // newInstance does not change cursor, so on a first call i is (1 + 117) % 128 = 118, which
        // is even, and the layout is inflated unattached. When i is odd, inflate attaches to the
        // container and returns the container rather than the layout's own root.
        if (i % 2 != 0) {
            attachToRoot = true;
        }
        View inflate = inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_front_4, container, attachToRoot);
        cursor = (lastCursor + 49) % 128;
        return inflate;
    }
}
