/*
 * Creates the third front tutorial page and inflates its layout unattached to the container. Each
 * method writes lastCursor from the static cursor but does not change cursor, so every call here
 * sees cursor at its starting value of 1. No branch here throws.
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

public class TutorialFront3Fragment extends Fragment {
    private static int cursor = 1;
    private static int lastCursor;

    public static TutorialFront3Fragment newInstance() {
        TutorialFront3Fragment fragment = new TutorialFront3Fragment();
        lastCursor = (cursor + 55) % 128;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        // With cursor at 1, i is 94, and the value is stored but not otherwise used in this
        // method.
        int i = (cursor + 93) % 128;
        lastCursor = i % 128;
        return inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_front_3, container, false);
    }
}
