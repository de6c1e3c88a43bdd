/*
 * Creates the third passport tutorial page and inflates its layout unattached to the container.
 * newInstance returns only when (cursor + 7) % 128 is even and throws a NullPointerException
 * otherwise. Neither method changes cursor.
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

public class TutorialPassport3Fragment extends Fragment {
    private static int cursor = 1;
    private static int lastCursor;

    public static TutorialPassport3Fragment newInstance() {
        TutorialPassport3Fragment fragment = new TutorialPassport3Fragment();
        // With cursor at its starting value of 1, i is 8, which is even, so the fragment is
        // returned.
        int i = (cursor + 7) % 128;
        lastCursor = i % 128;
        if (i % 2 == 0) {
            return fragment;
        }
        throw null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        int i = (cursor + 93) % 128;
        lastCursor = i % 128;
        return inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_passport_3, container, false);
    }
}
