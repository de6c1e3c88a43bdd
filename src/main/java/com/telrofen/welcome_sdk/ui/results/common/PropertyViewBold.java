/*
 * Displays a bold name and value pair; the value text can be set alone or with a ResultsStatus
 * that colours it. Only the name is read from XML attributes, and the layout is inflated into the
 * view during construction.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import androidx.core.util.Pair;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.binding.TextPairBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

public class PropertyViewBold extends LinearLayout {
    private String text;
    private ResultsStatus status;
    private TextPairBinding binding;

    public PropertyViewBold(Context context) {
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initFromAttributes(attrs);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        binding = TextPairBinding.bind(inflate(getContext(), AppResources.layout.onboard_sdk_results_property_view_bold, this));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.styleable.onboard_sdk_PropertyViewBold, 0, 0);
            // A resource id of 0 means no name attribute was given, leaving the layout's text.
            int nameId = a.getResourceId(AppResources.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
            if (nameId != 0) {
                binding.tvName.setText(nameId);
            }

            a.recycle();
        }
    }

    private void updateLabel() {
        // Without a status the text keeps its current colour; once a Pair has set one, later
        // string-only values reuse that colour.
        if (status != null) {
            binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        }
        binding.tvValue.setText(text);
    }

    public void setValue(String value) {
        // A null value is ignored and the previous text stays shown.
        if (value == null) return;

        this.text = value;

        updateLabel();
    }

    public void setValue(Pair summary) {
        // A null Pair is ignored, but a Pair holding a null string clears the text, and a null
        // status leaves the current colour unchanged.
        if (summary == null) return;

        this.text = (String) summary.first;
        this.status = (ResultsStatus) summary.second;

        updateLabel();
    }
}
