/*
 * Builds the facial recognition results screen from a selfie file, a document photo file and a
 * FacialRecognitionResults bean handed to newInstance. onCreateView inflates the binding. When an
 * overall score and status exist, it sets the status icon, colour, score text and match label,
 * then loads both images with Glide. Whenever results is non-null, it also fills the existing-user
 * row.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.binding.FacialRecognitionResultsBinding;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import cache.CacheStrategy;
import androidx.core.content.ContextCompat;
import request.LoadListener;
import androidx.core.util.Pair;
import target.LoadTarget;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {

    private File selfieFile;
    private File documentFile;
    private FacialRecognitionResults results;

    /**
     * The arguments go into plain fields, not a Bundle. If results is null, onCreateView returns
     * the inflated layout unfilled.
     */
    public static FacialRecognitionResultsFragment newInstance(File selfieFile,
                                                               File documentFile, FacialRecognitionResults results) {
        FacialRecognitionResultsFragment fragment = new FacialRecognitionResultsFragment();
        fragment.selfieFile = selfieFile;
        fragment.documentFile = documentFile;
        fragment.results = results;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FacialRecognitionResultsBinding binding = FacialRecognitionResultsBinding.inflate(inflater, container);
        if (results != null) {
            // The status block and both images appear only when this value is non-null. The
            // existing-user row below is filled either way.
            if (results.getOverallScoreAndResultStatus() != null) {
                binding.overallStatusIcon.setImageResource(results.getOverallStatusIconResId());
                binding.overallStatusText.setTextColor(ContextCompat.getColor(inflater.getContext(), results.getOverallStatusColorResId()));
                binding.overallStatusText.setText(results.getOverallScore());
                // A positive overall status picks the match text, and anything else picks the
                // mismatch text.
                binding.labelMatchingResults.setText(results.getOverallStatusIsPositive() ? AppResources.string.onboard_sdk_facial_recognition_match : AppResources.string.onboard_sdk_facial_recognition_mismatch);
                // The selfie loads into selfieImage with the face placeholder drawable. The
                // document photo below sets no placeholder.
                com.bumptech.glide.b_2.c(getContext()).e(this).k(selfieFile).m()
                        .d(CacheStrategy.PRESET).h(AppResources.drawable.onboard_sdk_placeholder_face)
                        .u(binding.selfieImage);
                com.bumptech.glide.b_2.c(getContext()).e(this).k(documentFile).m()
                        .d(CacheStrategy.PRESET)
                        .r(new LoadListener() {
                            @Override
                            public final boolean onLoadFailed(@Nullable GlideException glideException, Object obj, LoadTarget target, boolean z) {
                                return false;
                            }

                            private boolean updateNameVisibility() {
                                // 4 is View.INVISIBLE, so the text keeps its layout space while
                                // hidden.
                                binding.cardUnknownText.setVisibility(4);
                                return false;
                            }

                            @Override
                            public final boolean onResourceReady(Object obj, Object obj2, LoadTarget target, DataSource dataSource, boolean z) {
                                Drawable drawable = (Drawable) obj;
                                return updateNameVisibility();
                            }
                        })
                        .u(binding.idPhoto);
            }
            final boolean isExistingUser = results.isExistingUser();
            String str = getString(isExistingUser ? AppResources.string.onboard_sdk_results_yes : AppResources.string.onboard_sdk_results_no);
            // A user already in the database is shown as the yes text with FAIL status, and a new
            // user as the no text with OK.
            final ResultsStatus resultsStatus = isExistingUser ? ResultsStatus.FAIL : ResultsStatus.OK;
            binding.userAlreadyInDatabase.setValue(new Pair(str, resultsStatus));
        }
        // The scroll view is the root returned to the fragment.
        return binding.getScrollView();
    }
}
