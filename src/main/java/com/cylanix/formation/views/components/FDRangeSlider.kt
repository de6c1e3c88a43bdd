/*
 * A LinearLayout that inflates a RangeSlider together with min and max label and value texts, then
 * configures them from layout attributes. Construction runs in a fixed order. First the child
 * views are looked up and held in binding. Then the attributes are read through properties that
 * write straight into the slider. Finally the initial thumb values, enabled state, colours and
 * text visibility are applied. Most public properties are thin views onto binding.fourth, the
 * slider, so they only work once binding is set. Saved state holds the slider's values alone, and
 * child views are left out of the save and restore passes.
 */
package com.cylanix.formation.views.components

import helpers.UrlBuilder

import app.lifecycle.ResolverHolder

import content.ColorCompat

import styles.StyleableAttributes

import app.listeners.RangeValueListener

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.slider.RangeSlider
import androidx.viewbinding.ViewBindings

class FDRangeSlider(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) :
    LinearLayout(UrlBuilder.wrap(context, "context", context, 2132017899), attributeSet, defStyleAttr) {
    @JvmField
    val binding: ResolverHolder

    @JvmField
    var trackActiveColorRes = 0
    @JvmField
    var trackInactiveColorRes = 0
    @JvmField
    var thumbColorRes = 0
    @JvmField
    var primaryTextColorRes = 0
    @JvmField
    var secondaryTextColorRes = 0
    @JvmField
    var labelTextHidden = false
    @JvmField
    var allTextHidden = false

    constructor(context: Context, attributeSet: AttributeSet?) :
        this(UrlBuilder.wrap(context, "context", context, 2132017899), attributeSet, 0)

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added. This makes view the layout's
        // root rather than this container, and the lookups below search that root.
        val view: View = inflater.inflate(2131558546, this, false)
        addView(view)

        // Every child view of the layout is required; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These two containers are only checked for presence; neither one is kept.
        ViewBindings.findChildViewById(view, 2131362817) as LinearLayout? ?: missingView(2131362817)
        val maxLabel = ViewBindings.findChildViewById(view, 2131362818) as TextView? ?: missingView(2131362818)
        val maxValue = ViewBindings.findChildViewById(view, 2131362819) as TextView? ?: missingView(2131362819)
        ViewBindings.findChildViewById(view, 2131362825) as LinearLayout? ?: missingView(2131362825)
        val minLabel = ViewBindings.findChildViewById(view, 2131362826) as TextView? ?: missingView(2131362826)
        val minValue = ViewBindings.findChildViewById(view, 2131362827) as TextView? ?: missingView(2131362827)
        val slider = ViewBindings.findChildViewById(view, 2131363007) as RangeSlider? ?: missingView(2131363007)
        val textContainer = ViewBindings.findChildViewById(view, 2131363215) as LinearLayout? ?: missingView(2131363215)
        // binding must be assigned before the attribute block, because valueFrom, valueTo,
        // stepSize, minSeparation and the text label properties all go through it.
        binding = ResolverHolder(view as LinearLayout, maxLabel, maxValue, minLabel, minValue, slider, textContainer, 4)

        context.obtainStyledAttributes(attributeSet, StyleableAttributes.rangeSliderAttrs).run {
            val valuesList: Int
            try {
                // Only the resource id is read here, because the array itself is loaded after
                // recycling. That is why the id is declared outside the try.
                valuesList = getResourceId(15, 0)
                valueFrom = getFloat(12, 0F)
                valueTo = getFloat(14, 0F)
                stepSize = getFloat(8, 0F)
                minSeparation = getFloat(7, 0F)
                trackInactiveColorRes = getResourceId(11, 0)
                trackActiveColorRes = getResourceId(0, 0)
                thumbColorRes = getResourceId(10, 0)
                primaryTextColorRes = getResourceId(13, 0)
                secondaryTextColorRes = getResourceId(9, 0)

                // Read straight from the android namespace: a missing attribute, or a null attribute
                // set, gives true.
                this@FDRangeSlider.isEnabled =
                        attributeSet?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true)
                                ?: true

                minTextLabel = getString(6)
                maxTextLabel = getString(4)

                // These setters already apply the visibility while the attributes are still being
                // read.
                hideLabelText = getBoolean(2, false)
                hideAllText = getBoolean(1, false)

            } finally {
                recycle()
            }

            (binding.fourth as RangeSlider).addOnChangeListener(RangeValueListener(this@FDRangeSlider))

            // valuesList must name an array resource. Each entry is read as a float with 0 as the
            // fallback, so an array holding 20 and 80 places two thumbs at 20 and 80.
            this@FDRangeSlider.resources.obtainTypedArray(valuesList).run {
                val values: MutableList<Float> = ArrayList(length())
                for (i in 0 until length()) {
                    values.add(getFloat(i, 0F))
                }
                (binding.fourth as RangeSlider).values = values
                recycle()
            }

            // Every child follows the enabled state read from the attributes; the setEnabled
            // override passes on later changes.
            with(binding) {
                (fourth as RangeSlider).isEnabled = this@FDRangeSlider.isEnabled
                (first as TextView).isEnabled = this@FDRangeSlider.isEnabled
                (third as TextView).isEnabled = this@FDRangeSlider.isEnabled
                (target as TextView).isEnabled = this@FDRangeSlider.isEnabled
                (second as TextView).isEnabled = this@FDRangeSlider.isEnabled
            }

            // Each tint is applied only when ColorCompat returns a non-null ColorStateList.
            trackActive?.let { trackActive -> (binding.fourth as RangeSlider).trackActiveTintList = trackActive }
            trackInactive?.let { trackInactive -> (binding.fourth as RangeSlider).trackInactiveTintList = trackInactive }
            thumbColor?.let { thumb -> (binding.fourth as RangeSlider).thumbTintList = thumb }

            (binding.first as TextView).setTextColor(primaryTextColor)
            (binding.third as TextView).setTextColor(primaryTextColor)
            (binding.target as TextView).setTextColor(secondaryTextColor)
            (binding.second as TextView).setTextColor(secondaryTextColor)

            // Hiding all text wins. When both flags are set, only the container holding the texts
            // is hidden here, and the label visibility stays as its setter left it.
            if (allTextHidden) {
                setAllTextVisibility(true)
            } else if (labelTextHidden) {
                setLabelTextVisibility(true)
            }
        }
    }

    /**
     * Keeps the slider and the texts in step with this view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            (fourth as RangeSlider).isEnabled = enabled
            (first as TextView).isEnabled = enabled
            (third as TextView).isEnabled = enabled
            (target as TextView).isEnabled = enabled
            (second as TextView).isEnabled = enabled
        }
    }

    private fun setAllTextVisibility(hidden: Boolean) {
        // Hiding uses GONE, so the hidden texts also give up their space in the layout.
        val minMaxVisibility = if (hidden) View.GONE else View.VISIBLE
        (binding.fifth as LinearLayout).visibility = minMaxVisibility
    }

    /**
     * Setting either flag stores it and applies it at once. Reading returns the stored flag, not
     * the current visibility.
     */
    var hideAllText: Boolean
        get() = allTextHidden
        set(hideValues) {
            allTextHidden = hideValues
            setAllTextVisibility(allTextHidden)
        }

    var hideLabelText: Boolean
        get() = labelTextHidden
        set(hideValues) {
            labelTextHidden = hideValues
            setLabelTextVisibility(labelTextHidden)
        }

    /**
     * Only the two views that minTextLabel and maxTextLabel write to are affected; the value texts
     * keep their visibility.
     */
    private fun setLabelTextVisibility(hidden: Boolean) {
        val minMaxVisibility = if (hidden) View.GONE else View.VISIBLE
        (binding.second as TextView).visibility = minMaxVisibility
        (binding.target as TextView).visibility = minMaxVisibility
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SavedState goes to the superclass unchanged, and no values are
        // restored.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Values are restored through the values property, so they reach the slider under that
        // property's rule.
        values = state.values
    }

    public override fun onSaveInstanceState(): Parcelable {
        // Only the slider's current thumb values are stored next to the superclass state.
        // valueFrom, valueTo and the other settings come back from the layout attributes when the
        // view is rebuilt.
        return SavedState(super.onSaveInstanceState(), values)
    }

    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Children are neither saved nor restored on their own, so this view's SavedState is the
        // only state the slider gets back.
        dispatchThawSelfOnly(container)
    }

    public override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Reads and writes the slider's thumb values. The write is skipped whenever the slider
     * currently holds no values.
     */
    var values: List<Float>
        get() = (binding.fourth as RangeSlider).values
        set(value) {
            if (values.isNotEmpty()) {
                (binding.fourth as RangeSlider).values = value
            }
        }

    var valueFrom: Float
        get() = (binding.fourth as RangeSlider).valueFrom
        set(value) {
            (binding.fourth as RangeSlider).valueFrom = value
        }

    var valueTo: Float
        get() = (binding.fourth as RangeSlider).valueTo
        set(value) {
            (binding.fourth as RangeSlider).valueTo = value
        }

    var stepSize: Float
        get() = (binding.fourth as RangeSlider).stepSize
        set(value) {
            (binding.fourth as RangeSlider).stepSize = value
        }
    /**
     * The value is written with setMinSeparationValue, the slider's setter for a separation given
     * in value units.
     */
    var minSeparation: Float
        get() = (binding.fourth as RangeSlider).minSeparation
        set(value) {
            (binding.fourth as RangeSlider).setMinSeparationValue(value)
        }

    val rangeSlider: RangeSlider get() = binding.fourth as RangeSlider

    /**
     * The getter converts the text to a String, so it returns an empty string rather than null
     * when no label was set.
     */
    var minTextLabel: String?
        get() = (binding.second as TextView).text.toString()
        set(value) {
            (binding.second as TextView).text = value
        }

    var maxTextLabel: String?
        get() = (binding.target as TextView).text.toString()
        set(value) {
            (binding.target as TextView).text = value
        }

    /**
     * Each of these colour getters resolves its stored resource id through ColorCompat on every
     * read. Slider colours use the slider's context, and text colours use this view's context.
     */
    private val trackActive: ColorStateList?
        get() = trackActiveColorRes.let {
            ColorCompat.getColorStateList(rangeSlider.context, trackActiveColorRes)
        }

    private val trackInactive: ColorStateList?
        get() = trackInactiveColorRes.let {
            ColorCompat.getColorStateList(rangeSlider.context, trackInactiveColorRes)
        }

    private val thumbColor: ColorStateList?
        get() = thumbColorRes.let {
            ColorCompat.getColorStateList(rangeSlider.context, thumbColorRes)
        }

    private val primaryTextColor: ColorStateList?
        get() = primaryTextColorRes.let {
            ColorCompat.getColorStateList(context, primaryTextColorRes)
        }

    private val secondaryTextColor: ColorStateList?
        get() = secondaryTextColorRes.let {
            ColorCompat.getColorStateList(context, secondaryTextColorRes)
        }

    /**
     * Carries the slider values across a parcel as a float array. For example, values 20 and 80
     * are written as a two-element array and read back as a two-element list.
     */
    class SavedState : View.BaseSavedState {
        @JvmField
        val values: List<Float>

        constructor(superState: Parcelable?, values: List<Float>) : super(superState) {
            this.values = values
        }

        constructor(source: Parcel) : super(source) {
            // The array must be present, since the read is asserted non-null. writeToParcel always
            // writes one.
            values = source.createFloatArray()!!.toList()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloatArray(values.toFloatArray())
        }

        companion object {
            /**
             * Parcelable needs this static CREATOR field, and JvmField exposes it as a real static
             * field on SavedState.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    companion object {
        const val NONE: Int = 0
    }
}
