/*
 * Builds a pill from a card that holds an icon, a label and a badge, and tracks its selection in
 * the view's own selected state. XML attributes set the first label, icon, badge, colors and
 * enabled state. FDPillGroup later restyles the pill through the internal setStyle and
 * setLabelTextAppearance methods and through the layout setters. The selection is carried across
 * recreation by SavedState.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.FdPillBinding

/**
 * Selectable pill with a label, an optional icon and a badge.
 */
class FDPill(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(ContextThemeWrapper(context, R.style.FDPill), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ContextThemeWrapper(context, R.style.FDPill), attrs, 0)

    private val binding = FdPillBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Invoked only from toggle, with the new selected value.
     */
    private var stateChangeListener: ((Boolean) -> Unit)? = null

    /**
     * -1 means no icon: any negative value hides the icon view, while a value of 0 or more is
     * loaded and shown. The attribute default of -1 keeps the icon hidden when none is given.
     */
    var icon: Int = -1
        set(value) {
            field = value
            if (value >= 0) {
                binding.icon.setImageResource(value)
                binding.icon.isVisible = true
            } else {
                binding.icon.isVisible = false
            }
        }

    var label: String
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
        }

    var badgeText: String
        get() = binding.badge.text
        set(value) {
            binding.badge.text = value
        }

    /**
     * Kept in a field because setLabelTextAppearance reuses it for the label color after setStyle
     * has replaced it.
     */
    private var iconTint: ColorStateList? = null

    private var backgroundColors: ColorStateList?
        get() = binding.card.cardBackgroundColor
        set(value) {
            binding.card.setCardBackgroundColor(value)
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FDPill)
        try {
            label = typedArray.getString(R.styleable.FDPill_label).orEmpty()
            icon = typedArray.getResourceId(R.styleable.FDPill_icon, -1)
            badgeText = typedArray.getString(R.styleable.FDPill_badgeText).orEmpty()
            // getColorStateList returns null when the attribute is absent, and the card background
            // is then set to null.
            backgroundColors = typedArray.getColorStateList(R.styleable.FDPill_backgroundColors)
            iconTint = typedArray.getColorStateList(R.styleable.FDPill_iconTint)
            binding.icon.setImageTintList(iconTint)
            // Taken from the raw android:enabled attribute with a default of true; a pill built
            // without attrs starts enabled too.
            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true
            ) ?: true
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Flips the selection and reports the new value. FDPillGroup changes isSelected directly
     * instead of calling this, so taps in a group do not reach this listener.
     */
    fun toggle() {
        isSelected = !isSelected
        stateChangeListener?.invoke(isSelected)

    }

    override fun setEnabled(enabled: Boolean) {
        // Each child is set one by one because changing a parent's enabled state does not change
        // its children's.
        binding.container.isEnabled = enabled
        binding.card.isEnabled = enabled
        binding.label.isEnabled = enabled
        binding.badge.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are registered on the inner container instead of on the pill itself, so the
        // handler fires when the container area is tapped.
        binding.container.setOnClickListener(l)
    }

    class SavedState : BaseSavedState {
        val selected: Boolean

        constructor(superState: Parcelable?, selected: Boolean) : super(superState) {
            this.selected = selected
        }

        constructor(source: Parcel) : super(source) {
            // Any nonzero int reads back as selected, which matches the 1 or 0 that writeToParcel
            // writes.
            selected = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (selected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, isSelected)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state this class did not save is passed to super unchanged, and the selection stays as
        // it is.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        isSelected = state.selected
    }

    // Only this view's own state is saved; its children are skipped
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    // Only this view's own state is restored; its children are skipped
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    fun setOnPillStateChangeListener(l: (Boolean) -> Unit) {
        stateChangeListener = l
    }

    fun setContainerLayout(horizontalPadding: Int) {
        // Only the left and right content padding change; top and bottom are taken from the card's
        // own view padding.
        binding.card.setContentPadding(
            horizontalPadding,
            binding.card.paddingTop,
            horizontalPadding,
            binding.card.paddingBottom,
        )
    }

    /**
     * setTextAppearance can replace the text color, so the label color is set from iconTint
     * afterwards. Call setStyle first, or the earlier tint is used. With no tint, the label keeps
     * the color its text appearance gives it.
     */
    internal fun setLabelTextAppearance(textAppearanceResId: Int) {
        binding.label.setTextAppearance(textAppearanceResId)
        iconTint?.let { binding.label.setTextColor(it) }
    }

    fun setBadgeLayout(leadingPadding: Int) {
        val layout = binding.badge.layoutParams
        (layout as LinearLayout.LayoutParams).setMargins(leadingPadding, 0, 0, 0)
        binding.badge.layoutParams = layout
    }

    fun setIconLayout(trailingPadding: Int) {
        val layout = binding.icon.layoutParams
        (layout as LinearLayout.LayoutParams).setMargins(0, 0, trailingPadding, 0)
        binding.icon.layoutParams = layout
    }

    internal fun setStyle(@StyleRes pillColorsStyleResId: Int) {
        // Reads the same FDPill attributes, but from a style resource instead of from the layout
        // XML.
        val typedArray = context.obtainStyledAttributes(pillColorsStyleResId, R.styleable.FDPill)
        try {
            backgroundColors = typedArray.getColorStateList(R.styleable.FDPill_backgroundColors)
            // The new tint is only stored here; it reaches the label the next time
            // setLabelTextAppearance runs.
            iconTint = typedArray.getColorStateList(R.styleable.FDPill_iconTint)
        } finally {
            typedArray.recycle()
        }
    }
}
