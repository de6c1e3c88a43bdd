/*
 * Creates the age assurance tutorial page and inflates its layout from the SDK's resources.
 * newInstance and onCreateView each update two static counters shared by all instances.
 * newInstance throws a NullPointerException instead of returning when lastCursor + 5 is even.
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

public class TutorialAgeAssuranceFragment extends Fragment {
    private static int lastCursor;
    private static int cursor = 1;

    public static TutorialAgeAssuranceFragment newInstance() {
        TutorialAgeAssuranceFragment tutorialAgeAssuranceFragment = new TutorialAgeAssuranceFragment();
        // From the starting values, i is 0 + 5 = 5, which is odd, so the fragment is returned and
        // cursor becomes 5.
        int i = lastCursor + 5;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return tutorialAgeAssuranceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lastCursor = (cursor + 123) % 128;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(AppResources.layout.onboard_sdk_fragment_tutorial_age_assurance, container, false);
        cursor = (lastCursor + 83) % 128;
        return inflate;
    }
}
