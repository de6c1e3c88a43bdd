/*
 * Lays out FDPill children in a horizontally scrolling row and manages which of them are selected.
 * Every child added from code or XML is routed into the inner LinearLayout and passed through
 * arrangeChild. arrangeChild styles the pill from the group's attributes and installs a click
 * handler. That handler updates each pill's isSelected and rebuilds selectedPills, whose setter
 * passes the pills now selected to the change listener. Single selection, required selection and
 * the enabled state are group settings applied to every pill.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.FdPillGroupBinding

class FDPillGroup(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : HorizontalScrollView(ContextThemeWrapper(context, R.style.FDPillGroup), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ContextThemeWrapper(context, R.style.FDPillGroup), attrs, 0)

    private val binding = FdPillGroupBinding.inflate(LayoutInflater.from(context), this, true)

    private var changeListener: ((List<FDPill>) -> Unit)? = null

    private val linearLayout
        get() = binding.container as LinearLayout

    /**
     * Only reassignment reaches the listener; clear and add calls, made during click handling or
     * in the setters, do not notify it.
     */
    private var selectedPills: MutableList<FDPill> = mutableListOf()
        set(value) {
            field = value
            changeListener?.invoke(value)
        }

    private var singleSelection: Boolean = true
    /**
     * Setting this empties the tracked list without notifying the listener.
     */
    var selectionRequired: Boolean = false
        set(value) {
            selectedPills.clear()
            field = value
        }

    /**
     * These values are read once in init and applied to each pill in arrangeChild; resource ids
     * default to 0 and sizes to 0px.
     */
    private val pillStyleResId: Int
    private val labelAppearanceResId: Int
    private val horizontalPadding: Int
    private val iconTrailingPadding: Int
    private val badgeLeadingPadding: Int

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDPillGroup
        )
        try {
            setSingleSelection(typedArray.getBoolean(R.styleable.FDPillGroup_singleSelection, true))
            selectionRequired = typedArray.getBoolean(R.styleable.FDPillGroup_selectionRequired, false)
            pillStyleResId = typedArray.getResourceId(R.styleable.FDPillGroup_pillColorsStyle, 0)
            labelAppearanceResId = typedArray.getResourceId(R.styleable.FDPillGroup_labelTextAppearance, 0)
            horizontalPadding = typedArray.getDimension(R.styleable.FDPillGroup_horizontalPadding, 0f).toInt()
            iconTrailingPadding = typedArray.getDimension(R.styleable.FDPillGroup_iconTrailingPadding, 0f).toInt()
            badgeLeadingPadding = typedArray.getDimension(R.styleable.FDPillGroup_badgeLeadingPadding, 0f).toInt()
            // Taken from the raw android:enabled attribute with a default of true; a group built
            // without attrs starts enabled too.
            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true
            ) ?: true
        } finally {
            typedArray.recycle()
        }

        // The fixed spacing_16 padding on all sides is applied after the attributes are read, so
        // it replaces any padding set in XML.
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_16)
        setPadding(padding, padding, padding, padding)
    }

    // The inflated scroll content goes to the scroll view itself; every other child goes into the inner container
    override fun addView(child: View) {
        if (child is HorizontalScrollView) {
            super.addView(child)
        } else {
            linearLayout.addView(child)
            arrangeChild(child)
        }
    }

    /**
     * All four overloads route children the same way, so children from XML and views added from
     * code are arranged alike.
     */
    override fun addView(child: View, index: Int) {
        if (child is HorizontalScrollView) {
            super.addView(child, index)
        } else {
            linearLayout.addView(child, index)
            arrangeChild(child)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (child is HorizontalScrollView) {
            super.addView(child, params)
        } else {
            linearLayout.addView(child, params)
            arrangeChild(child)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is HorizontalScrollView) {
            super.addView(child, index, params)
        } else {
            linearLayout.addView(child, index, params)
            arrangeChild(child)
        }
    }

    fun arrangeChild(view: View) {
        (view as? FDPill)?.apply {
            setOnClickListener {
                // In single mode, tapping the selected pill clears the list, unless a selection is
                // required, in which case nothing happens. Tapping any other pill deselects the
                // previously selected pill and adds this one.
                if (singleSelection) {
                    if (isSelected && selectionRequired) return@setOnClickListener
                    if (isSelected) {
                        selectedPills.clear()
                    } else {
                        selectedPills.firstOrNull()?.isSelected = false
                        selectedPills.add(element = this)
                    }
                    isSelected = !isSelected
                } else {
                    // In multiple mode the pill is added on every tap, and the filter below drops
                    // the pills that end up deselected.
                    selectedPills.add(element = this)
                    isSelected = !isSelected

                }
                // Worked example in single mode: with A selected, tapping B makes the list [A, B],
                // deselects A and selects B, so the filter leaves [B].
                val selected = selectedPills.filter { it.isSelected }.toMutableList()
                // In multiple mode with a selection required, deselecting the last selected pill
                // is undone here, so that pill stays selected.
                if (selected.isEmpty() && selectionRequired) {
                    isSelected = true
                    selected.add(element = this)
                }
                selectedPills = selected
            }
            // setStyle runs before setLabelTextAppearance so that the label takes the group's tint
            // rather than the pill's own.
            setStyle(pillStyleResId)
            setLabelTextAppearance(labelAppearanceResId)
            // The pill takes the group's enabled state when added; the setEnabled override passes
            // on later changes.
            isEnabled = this@FDPillGroup.isEnabled
            setIconLayout(iconTrailingPadding)
            setBadgeLayout(badgeLeadingPadding)
            setContainerLayout(horizontalPadding)
        }
        // Every pill after the first gets a spacing_4 start margin. The cast holds because the
        // container has just assigned LinearLayout params to the child.
        if (linearLayout.indexOfChild(view) > 0){
            val marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
            val layout = view.layoutParams
            (layout as LinearLayout.LayoutParams).marginStart = marginStart
            view.layoutParams = layout
        }
    }

    /**
     * Keeps every pill in the container in step with the group.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until linearLayout.childCount) {
            (linearLayout.getChildAt(i) as? FDPill)?.isEnabled = enabled
        }
    }

    /**
     * Switching the mode forgets the tracked selection without notifying the listener.
     */
    fun setSingleSelection(singleSelection: Boolean) {
        selectedPills.clear()
        this.singleSelection = singleSelection
    }

    fun setOnPillGroupChangedListener(l: (List<FDPill>) -> Unit) {
        changeListener = l
    }
}
