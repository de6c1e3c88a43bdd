/*
 * Displays a result row with an index, a name and a status icon, without value text. It reads the
 * same PropertyView styleable as PropertyView, so one set of XML attributes serves both, and the
 * layout is inflated into the view itself during construction.
 */
package com.telrofen.welcome_sdk.ui.results.common;


import androidx.core.util.Pair;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.binding.ResultItemBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

public class PropertyViewIcon extends LinearLayout {
    private ResultItemBinding binding;
    private ResultsStatus status;

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initFromAttributes(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        binding = ResultItemBinding.bind(inflate(getContext(), AppResources.layout.onboard_sdk_results_property_view_icon, this));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.styleable.onboard_sdk_PropertyView, 0, 0);

            // A missing index attribute yields 0.
            setIndex(a.getInteger(AppResources.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));

            int nameId = a.getResourceId(AppResources.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            // Zero means no name resource, so the layout text stays.
            if (nameId != 0) {
                binding.tvName.setText(nameId);
            }

            // Recycling returns the TypedArray for reuse, so it must come after the last read.
            a.recycle();
        }
    }

    private void updateIcon() {
        // status must be non-null here, so setValue needs a Pair whose second element is a
        // ResultsStatus; otherwise this throws NullPointerException.
        binding.ivStatus.setImageResource(status.getIconResId());
    }

    public void setIndex(int index) {
        // String.valueOf always yields ASCII digits, so 7 becomes "7", matching PropertyView's
        // Locale.US output.
        binding.tvIndex.setText(String.valueOf(index));
    }

    public void setName(int nameId) {
        binding.tvName.setText(nameId);
    }

    public void setName(String name) {
        binding.tvName.setText(name);
    }

    public void setValue(Pair summary) {
        // Only summary.second, the status, is used here. summary.first is ignored.
        status = (ResultsStatus) summary.second;

        updateIcon();
    }
}
