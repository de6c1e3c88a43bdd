package app.listeners

import android.widget.TextView

import com.cylanix.formation.views.components.FDRangeSlider
import com.google.android.material.slider.RangeSlider

// Shows the lower and upper values of the selected range with two decimals.
class RangeValueListener(val rangeSlider: FDRangeSlider) :
    RangeSlider.OnChangeListener {
    /**
     * Reads both thumbs from slider.values instead of value, so the slider must hold at least two
     * values.
     */
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        (rangeSlider.binding.horizontalRangeMinValue as TextView).text = String.format("%.2f", slider.values[0])
        (rangeSlider.binding.horizontalRangeMaxValue as TextView).text = String.format("%.2f", slider.values[1])
    }
}
