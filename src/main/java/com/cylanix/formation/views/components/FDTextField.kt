/*
 * Builds a text input from an inflated card that holds a label, an edit field, an error line, a
 * helper line and a trailing text, and exposes their contents as properties. The constructor reads
 * raw android attributes and styled attributes, pushes the contents through the property setters,
 * then applies padding, text appearances and colors. The error state drives the card stroke and
 * the label color, in both setErrorText and the focus listener. The enabled state is copied to
 * every child, and only the typed text survives a state save, through SavedState.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import styles.StyleableAttributes
import com.google.android.material.card.MaterialCardView
import layouts.TextFieldBinding

class FDTextField
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = defaultFlags,
) : FrameLayout(
    ContextThemeWrapper(context, 2132017979), attrs, defStyleAttr
) {

    private val errorTextColor: Int
    private val labelErrorColor: Int
    private val errorStrokeColor: Int
    private val labelColorRes: Int
    private val strokeColorRes: Int

    // Holds every child view. It must be assigned before anything that goes through the properties
    // or setEnabled, since all of them read it.
    private val binding: TextFieldBinding

    // Views
    val editText: EditText
        get() = binding.editText

    // Text
    var text: String?
        get() = binding.editText.text?.toString()
        set(value) { binding.editText.setText(value) }
    // A null message hides the helper line, while an empty string keeps it shown with no text.
    var helperMessage: String?
        get() = binding.helperView.text?.toString()
        set(value) = setHelperMessageText(value)
    var label: String?
        get() = binding.labelView.text?.toString()
        set(value) { binding.labelView.text = value }
    // A non-empty value turns on the error look, and null or empty turns it off.
    var error: String?
        get() = binding.errorView.text?.toString()
        set(value) {
            setErrorText(value)
        }
    var placeholder : String?
        get() = binding.editText.hint?.toString()
        set(value) { binding.editText.hint = value }

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by hand, so rootView is the card itself
        // rather than this FrameLayout.
        val rootView = inflater.inflate(
            2131558548, this, false
        )
        addView(rootView)

        // Each lookup throws if its id is missing from the layout, and the cast fails unless the
        // root is a MaterialCardView.
        binding = TextFieldBinding(
            rootView = rootView as MaterialCardView,
            card = rootView,
            editText = rootView.findByIdOrThrow(R.id.FD_textField_edit_text),
            labelContainer = rootView.findByIdOrThrow(R.id.FD_textField_label_container),
            errorView = rootView.findByIdOrThrow(R.id.FD_textField_error_view),
            helperView = rootView.findByIdOrThrow(R.id.FD_textField_helper_view),
            labelView = rootView.findByIdOrThrow(R.id.FD_textField_label),
            trailingTextView = rootView.findByIdOrThrow(R.id.FD_textField_trailing),
        )

        // Set default values for XML attrs
        val androidNs = "http://schemas.android.com/apk/res/android"

        // These values come from the raw attribute set, not the styled array, so only values
        // written on the element count. Without attrs the defaults are a minimum of 1 line, no
        // maximum, and plain text.
        var minLines = attrs?.getAttributeIntValue(androidNs, "minLines", 1) ?: 1
        var maxLines = attrs?.getAttributeIntValue(androidNs, "maxLines", Int.MAX_VALUE) ?: Int.MAX_VALUE
        var inputType = attrs?.getAttributeIntValue(androidNs, "inputType", EditorInfo.TYPE_CLASS_TEXT) ?: EditorInfo.TYPE_CLASS_TEXT
        // A missing attribute, or no attribute set at all as in code construction, means enabled.
        isEnabled = attrs?.getAttributeBooleanValue(androidNs, "enabled", true) ?: true

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.FDTextField)
        val trailingVisible: Boolean
        val inputTextAppearance: Int
        val labelTextAppearance: Int
        val errorTextAppearance: Int
        val helperTextAppearance: Int
        val trailingTextAppearance: Int
        val inputTextColorRes: Int
        val hintTextColorRes: Int
        val helperTextColorRes: Int
        val trailingTextColorRes: Int
        val paddingStart: Int
        val paddingEnd: Int
        val paddingTop: Int
        val paddingBottom: Int
        var label: String?
        var inputText: String?
        var error: String?
        var inputHint: String?
        var helperText: String?
        var topMargin: Int
        try {
            // Flags
            trailingVisible =
                typedArray.getBoolean(15, false)

            // Appearance
            inputTextAppearance =
                typedArray.getResourceId(13, 0)
            labelTextAppearance =
                typedArray.getResourceId(18, 0)
            errorTextAppearance =
                typedArray.getResourceId(4, 0)
            helperTextAppearance =
                typedArray.getResourceId(12, 0)
            trailingTextAppearance =
                typedArray.getResourceId(20, 0)

            // Layout
            paddingTop =
                typedArray.getDimensionPixelSize(8, 0)
            paddingBottom =
                typedArray.getDimensionPixelSize(5, 0)
            paddingStart =
                typedArray.getDimensionPixelSize(7, 0)
            paddingEnd =
                typedArray.getDimensionPixelSize(6, 0)
            topMargin =
                typedArray.getDimensionPixelSize(9, 0)

            // Colors
            inputTextColorRes =
                typedArray.getResourceId(14, 0)
            hintTextColorRes =
                typedArray.getResourceId(23, 0)
            helperTextColorRes =
                typedArray.getResourceId(11, 0)
            trailingTextColorRes =
                typedArray.getResourceId(21, 0)
            // The label error, error stroke and error text colors are read with getInt and used
            // directly as colors. The other colors are resource ids that are resolved further
            // down.
            labelErrorColor =
                typedArray.getInt(17, 0)
            labelColorRes =
                typedArray.getResourceId(19, 0)
            strokeColorRes =
                typedArray.getResourceId(1, 0)
            errorStrokeColor =
                typedArray.getInt(0, 0)
            errorTextColor =
                typedArray.getInt(3, 0)

            // Contents
            label = typedArray.getString(16)
            // android:text is read from the raw attributes, not through the styled array; a string
            // resource there is looked up, any other value is taken as written.
            val inputTextRes = attrs?.getAttributeResourceValue(androidNs, "text", 0) ?: 0
            inputText = if (inputTextRes != 0) context.getString(inputTextRes) else attrs?.getAttributeValue(androidNs, "text")
            error = typedArray.getString(2)
            inputHint = typedArray.getString(22)
            helperText = typedArray.getString(10)

        } finally {
            typedArray.recycle()
        }

        // The locals shadow the properties of the same names, which is why this. is needed. Each
        // assignment runs the property setter, so setting error here already colors the label and
        // the card before the text appearances below are applied.
        this.label = label
        this.text = inputText
        this.error = error
        this.placeholder = inputHint
        this.helperMessage = helperText

        // Ensure focusable and clickable
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        // Children take focus first, and this view keeps focus only when none of them wants it.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        // Layout
        binding.editText.apply {
            ((layoutParams as LinearLayout.LayoutParams)).topMargin = topMargin
            // Reassigning the params makes the new top margin take effect on the next layout. The
            // cast requires the edit field to sit in a LinearLayout.
            layoutParams = (layoutParams as LinearLayout.LayoutParams)
        }
        binding.labelContainer.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
        // The helper's top and bottom padding come from fixed dimension resources; only start and
        // end follow the attributes.
        binding.helperView.setPadding(
            paddingStart,
            resources.getDimensionPixelSize(2131166341),
            paddingEnd,
            resources.getDimensionPixelSize(2131166342)
        )

        // setTextAppearance can replace text colors set earlier, which is why the colors are
        // applied after it.
        binding.editText.setTextAppearance(inputTextAppearance)
        binding.labelView.setTextAppearance(labelTextAppearance)
        binding.errorView.setTextAppearance(errorTextAppearance)
        binding.helperView.setTextAppearance(helperTextAppearance)
        binding.trailingTextView.setTextAppearance(trailingTextAppearance)

        // Appearance
        binding.editText.setMinLines(minLines)
        binding.editText.setMaxLines(maxLines)
        // Example: with no maxLines attribute the value stays Int.MAX_VALUE, which is above 1, so
        // the multi-line flag is added to the input type.
        binding.editText.setInputType(
            if (maxLines > 1) inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE else inputType
        )

        // A color attribute that is left out reads as id 0, which getColorStateList cannot look up;
        // that part keeps the color its layout, text appearance and theme give it.
        if (inputTextColorRes != 0)
            binding.editText.setTextColor(ContextCompat.getColorStateList(this.context, inputTextColorRes))
        if (hintTextColorRes != 0)
            binding.editText.setHintTextColor(ContextCompat.getColorStateList(this.context, hintTextColorRes))
        // Repeats the label color choice made in setErrorText, since the text appearance above may
        // have reset the label's color.
        binding.labelView.apply {
            if (!this@FDTextField.error.isNullOrEmpty())
                setTextColor(labelErrorColor)
            else if (labelColorRes != 0)
                setTextColor(ContextCompat.getColorStateList(this@FDTextField.context, labelColorRes))
        }
        if (helperTextColorRes != 0)
            binding.helperView.setTextColor(ContextCompat.getColorStateList(this.context, helperTextColorRes))
        if (trailingTextColorRes != 0)
            binding.trailingTextView.setTextColor(ContextCompat.getColorStateList(this.context, trailingTextColorRes))

        // While the field has focus the normal stroke shows, even with an error. When focus
        // leaves, the error stroke returns if error text is set.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            binding.card.apply {
                if (hasFocus) {
                    if (strokeColorRes != 0)
                        setStrokeColor(ContextCompat.getColorStateList(this@FDTextField.context, strokeColorRes))
                } else if (!this@FDTextField.error.isNullOrEmpty())
                    strokeColor = errorStrokeColor
                else if (strokeColorRes != 0)
                    setStrokeColor(ContextCompat.getColorStateList(this@FDTextField.context, strokeColorRes))
            }
        }

        binding.card.apply {
            // Children take the enabled state read above; the setEnabled override passes on later
            // changes.
            isEnabled = this@FDTextField.isEnabled
        }
        binding.labelView.apply {
            isEnabled = this@FDTextField.isEnabled
        }
        binding.editText.apply {
            isEnabled = this@FDTextField.isEnabled
        }
        binding.helperView.apply {
            isEnabled = this@FDTextField.isEnabled
        }
        binding.errorView.apply {
            isEnabled = this@FDTextField.isEnabled
        }
        binding.trailingTextView.apply {
            isEnabled = this@FDTextField.isEnabled
            if (trailingVisible)
                isVisible = true
        }

        // A tap anywhere on the card moves focus into the input and puts the cursor after the last
        // character.
        binding.card.setOnClickListener {
            binding.editText.apply {
                requestFocus()
                if (this.text != null)
                    setSelection(this.text.length)
            }
        }
    }

    // Keeps the card and its children, the input among them, in step with this view.
    override fun setEnabled(enabled: Boolean) {
        // Reads binding, so it must not run before init assigns binding.
        super.setEnabled(enabled)
        binding.card.isEnabled = enabled
        binding.labelView.isEnabled = enabled
        binding.editText.isEnabled = enabled
        binding.helperView.isEnabled = enabled
        binding.errorView.isEnabled = enabled
        binding.trailingTextView.isEnabled = enabled
    }

    // Helpers
    private fun <T : View?> ViewGroup.findByIdOrThrow(id: Int): T {
        // Throws a NullPointerException that names the missing id's resource, so a layout without
        // a required view fails at construction.
        val view = findViewById<T>(id)
        if (view == null) {
            val name = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
        return view
    }

    // The error branch sets fixed error colors on the text, the card stroke and the label. The
    // clear branch restores the card and label colors only from non-zero resource ids, so with an
    // id of 0 they keep the error colors.
    private fun setErrorText(errorText: String?) {
        if (!errorText.isNullOrEmpty())
            binding.errorView.apply {
                setText(errorText)
                isVisible = true
                setTextColor(errorTextColor)
                binding.card.apply {
                    strokeColor = errorStrokeColor
                }
                binding.labelView.setTextColor(labelErrorColor)
            }
        else {
            binding.errorView.apply {
                text = null
                isVisible = false
                binding.card.apply {
                    if (strokeColorRes != 0)
                        setStrokeColor(ContextCompat.getColorStateList(this@FDTextField.context, strokeColorRes))
                }
                if (labelColorRes != 0)
                    binding.labelView.setTextColor(ContextCompat.getColorStateList(this@FDTextField.context, labelColorRes))
            }
        }
    }
    private fun setHelperMessageText(helperText: String?) {
        binding.helperView.text = helperText
        binding.helperView.isVisible = helperText != null
    }

    companion object {
        const val defaultFlags: Int = 0
    }

    @CallSuper
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Saves nothing from the children, the edit field included. The text returns through
        // SavedState, and the label, error and helper come only from the constructor or from later
        // calls.
        dispatchFreezeSelfOnly(container)
    }

    @CallSuper
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    // Carries the input text. writeToParcel writes it as a single string, and the Parcel
    // constructor reads it back in the same order.
    internal class SavedState : BaseSavedState {
        val text: String?

        constructor(superState: Parcelable?, text: String?) : super(superState) {
            this.text = text
        }

        constructor(source: Parcel) : super(source) {
            text = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Parcelable uses this static CREATOR to rebuild the state from a parcel.
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, this.text)
    }

    // A state of any other type goes to FrameLayout unchanged. Otherwise the parent state is
    // restored first, then the text is set back through the text property.
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        text = state.text
    }
}
