/*
 * Creates the second passport tutorial page and inflates its layout. newInstance sets lastCursor
 * from cursor, and onCreateView derives the attachToRoot choice from lastCursor. That ties the
 * attach decision to whether newInstance ran first.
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

public class TutorialPassport2Fragment extends Fragment {
    private static int lastCursor;
    private static int cursor = 1;

    public static TutorialPassport2Fragment newInstance() {
        TutorialPassport2Fragment fragment = new TutorialPassport2Fragment();
        lastCursor = (cursor + 51) % 128;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        // After newInstance, lastCursor is (1 + 51) % 128 = 52 and i is 135, which is odd, so the
        // layout is inflated unattached. An even i would attach it and return the container
        // instead.
        int i = (lastCursor + 83) % 128;
        cursor = i % 128;
        boolean attachToRoot = false;
        if (i % 2 == 0) {
            attachToRoot = true;
        }
        return inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_passport_2, container, attachToRoot);
    }
}
