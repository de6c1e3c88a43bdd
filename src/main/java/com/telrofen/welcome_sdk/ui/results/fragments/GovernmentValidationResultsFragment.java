/*
 * Shows government validation results for one image file and a GovernmentValidationResults bean.
 * onCreateView parses an error code from the first string of the nested status pair. Codes 2 to 9
 * show only an error message chosen by showErrorMessage. Any other code runs bindResults,
 * including the 0 kept when no code is present. bindResults fills the overall status, face match
 * label, selfie and recognition confidence, then adds one numbered PropertyViewIcon per OCR
 * validation entry.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.binding.GovernmentValidationBinding;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import cache.CacheStrategy;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import java.io.File;
import java.util.Locale;

public class GovernmentValidationResultsFragment extends Fragment {
    private GovernmentValidationBinding binding;
    private File imageFile;
    private GovernmentValidationResults results;

    /**
     * Sets the small error icon and shows tvError (0 is View.VISIBLE). Codes outside 2 to 9 keep
     * the generic failure string, but onCreateView calls this only for 2 to 9.
     */
    private void showErrorMessage(int errorCode) {
        int error_string = AppResources.string.onboard_sdk_ine_validation_failure;
        int i = AppResources.drawable.onboard_sdk_ine_error_small;
        this.binding.ivOverallStatus.setImageResource(i);
        this.binding.tvError.setVisibility(0);
        switch (errorCode) {
            case 2:
                error_string = AppResources.string.onboard_sdk_ine_validation_connection_error;
                break;
            case 3:
                error_string = AppResources.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;
            case 4:
                error_string = AppResources.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;
            case 5:
                error_string = AppResources.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;
            case 6:
                error_string = AppResources.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;
            case 7:
                error_string = AppResources.string.onboard_sdk_ine_validation_user_not_found_error;
                break;
            case 8:
                error_string = AppResources.string.onboard_sdk_ine_validation_user_not_in_database;
                break;
            case 9:
                error_string = AppResources.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
        }
        this.binding.tvError.setText(error_string);
    }

    private void bindResults(Context context) {
        boolean is_good_face_match;
        // 0 is View.VISIBLE, so containerData is revealed only on this success path.
        this.binding.containerData.setVisibility(0);
        this.binding.ivOverallStatus.setImageResource(this.results.getOverallStatusIconResId());
        this.binding.tvOverallStatus.setTextColor(ContextCompat.getColor(context, this.results.getOverallStatusColorResId()));
        TextView textView = this.binding.tvOverallStatus;
        String overallScore = this.results.getOverallScore();
        textView.setText(overallScore);
        if (this.results.getRecognitionConfidence() != null) {
            // The label depends on the status half of the confidence pair, and a null status
            // counts as a mismatch. If the pair itself is null, the label keeps its layout text.
            is_good_face_match = this.results.getRecognitionConfidence().second != null
                    && ((ResultsStatus) this.results.getRecognitionConfidence().second).isPositive();
            this.binding.tvLabelMatchingResults.setText(is_good_face_match
                    ? AppResources.string.onboard_sdk_government_face_match
                    : AppResources.string.onboard_sdk_government_face_mismatch);
        }
        com.bumptech.glide.b_2.c(getContext()).e(this).k(this.imageFile).m().d(CacheStrategy.PRESET).h(AppResources.drawable.onboard_sdk_placeholder_face).u(this.binding.ivSelfie);
        this.binding.pvRecognitionConfidence.setValue(this.results.getRecognitionConfidence());
        // vi counts every key, including keys whose pair or first value is null and so add no
        // view. Row indexes can therefore skip: with keys a, b and c, a null value for b gives
        // rows numbered 1 and 3.
        int vi = 0;
        for (String key : this.results.getOcrValidationMap().keySet()) {
            vi++;
            PropertyViewIcon v = new PropertyViewIcon(getContext());
            v.setIndex(vi);
            // The display name is the translated string looked up by the prefix
            // onboard_sdk_property_ plus the key.
            v.setName(ResourceUtils.getTranslatedString(getContext(), "onboard_sdk_property_", key));
            Pair compareResult = this.results.getOcrValidationMap().get(key);
            if (compareResult != null) {
                Object t = compareResult.first;
                if (t != null) {
                    // The value is lower-cased with Locale.US so the lookup key does not change
                    // with the device locale. For example, OK becomes
                    // onboard_sdk_results_status_ok.
                    String result_value = ResourceUtils.getTranslatedString(getContext(), "onboard_sdk_results_status_", ((String) t).toLowerCase(Locale.US));
                    ResultsStatus status = (ResultsStatus) compareResult.second;
                    v.setValue(new Pair(result_value, status));
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    this.binding.containerOcrValidation.addView(v, -1, -2);
                }
            }
        }
        // 8 is View.GONE. The OCR section hides only when the map has no keys, not when every
        // entry was skipped.
        if (vi == 0) {
            this.binding.tvTitleOcrValidation.setVisibility(8);
            this.binding.containerOcrValidation.setVisibility(8);
        }
    }

    public static GovernmentValidationResultsFragment newInstance(File imageFile, GovernmentValidationResults results) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.imageFile = imageFile;
        fragment.results = results;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean status_is_error;
        this.binding = GovernmentValidationBinding.inflate(inflater, container);
        View v = this.binding.getRootLayout();
        if (this.results != null) {
            int errorStatus = 0;
            // Each link of the chain is null-checked and empty text is skipped, so errorStatus
            // stays 0 unless a code string is present. A non-numeric string makes parseInt throw
            // NumberFormatException.
            if (this.results.getStatus() != null && this.results.getStatus().second != null && !TextUtils.isEmpty((CharSequence) this.results.getStatus().second.first)) {
                errorStatus = Integer.parseInt((String) this.results.getStatus().second.first);
            }
            // For example, a code of 3 shows the infrastructure error, while 1 or 10 fall to
            // default and bind the results normally.
            switch (errorStatus) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    status_is_error = true;
                    break;
                default:
                    status_is_error = false;
                    break;
            }
            if (status_is_error) {
                showErrorMessage(errorStatus);
            } else {
                bindResults(v.getContext());
            }
        }
        return v;
    }
}
