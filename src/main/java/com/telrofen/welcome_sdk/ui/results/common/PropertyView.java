/*
 * Displays one result row: an index number, a name, and a value whose text colour and status icon
 * come from a ResultsStatus. The layout is inflated into the view itself during construction, and
 * index and name may be set from XML attributes before any value arrives.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import androidx.core.util.Pair;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.binding.ResultItemWithValueBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.util.Locale;

public class PropertyView extends LinearLayout {
    private ResultItemWithValueBinding binding;
    private String label;
    private ResultsStatus status;

    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initFromAttributes(attrs);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        // Inflating before reading attributes is required because setIndex and the name text write
        // into the bound views.
        binding = ResultItemWithValueBinding.bind(inflate(getContext(), AppResources.layout.onboard_sdk_results_property_view, this));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.styleable.onboard_sdk_PropertyView, 0, 0);

            // When the attribute is absent the index defaults to 0, so the row shows "0".
            setIndex(a.getInteger(AppResources.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));

            int nameId = a.getResourceId(AppResources.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            // A resource id of 0 means no name was given, so the layout's own text stays.
            if (nameId != 0) {
                binding.tvName.setText(nameId);
            }

            // The TypedArray must be recycled after its last read.
            a.recycle();
        }
    }

    /**
     * Reads status, so setValue must have stored a non-null status first or this throws
     * NullPointerException.
     */
    private void updateStatusViews() {
        binding.ivStatus.setImageResource(status.getIconResId());
        binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        binding.tvValue.setText(label);
    }

    public void setIndex(int index) {
        // Locale.US keeps ASCII digits, so 12 shows as "12" even on a device whose locale uses
        // other numerals.
        binding.tvIndex.setText(String.format(Locale.US, "%d", index));
    }

    public void setName(int nameId) {
        binding.tvName.setText(nameId);
    }

    public void setName(String name) {
        binding.tvName.setText(name);
    }

    /**
     * summary.first is read as the label and summary.second as the status. Either cast throws if its type
     * differs.
     */
    public void setValue(Pair summary) {
        this.label = (String) summary.first;
        this.status = (ResultsStatus) summary.second;

        updateStatusViews();
    }
}
