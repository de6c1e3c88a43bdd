/*
 * Edits a date in the device's short date format, normalized to two-digit month and day and a
 * four-digit year. Construction derives the pattern, its separator and the placeholder, inflates
 * the layout, reads styled attributes and wires a DateTextWatcher. The watcher and the focus
 * listener report back through currentlyDisplayedString, which mirrors the input text, and through
 * error, which switches the message, stroke and label colors. Enabled state is copied to every
 * child on change, and instance state saves only this view, carrying the text and error itself.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cylanix.formation.R
import com.cylanix.formation.databinding.LayoutFdDateFieldBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A date field is an input field for a date in the locale's short date format. It shows a label,
 * an optional placeholder and a helper message. When the entered date can't be parsed, an error
 * message is shown.
 */
class FDDateField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(
    context.themedContext(2132017838),
    attrs,
    defStyleAttr
) {

    /**
     * Derived once from the locale. Example: short pattern "M/d/yy" gives datePattern
     * "MM/dd/yyyy", separatorChar '/', patternWithoutSeparators "MMddyyyy" and placeholder
     * "MM/DD/YYYY".
     */
    private val datePattern: String
    private val separatorChar: Char
    private val patternWithoutSeparators: String
    private val placeholder: String
    private val binding: LayoutFdDateFieldBinding

    /**
     * The two Res fields are resource ids, resolved to color state lists when used. The three
     * error colors are raw color ints applied directly.
     */
    private val labelColorRes: Int
    private val strokeColorRes: Int
    private val errorLabelColor: Int
    private val errorStrokeColor: Int
    private val errorTextColor: Int

    /**
     * Setting this writes the text into the input and moves the cursor to the end. It also sets
     * the box's content description to the label followed by the date, keeping the input and this
     * field in step.
     */
    private var currentlyDisplayedString: String = ""
        set(value) {
            field = value
            binding.editText.setText(value)
            binding.editText.setSelection(value.length)
            val currentDateString = value
            val type = label
            binding.secondView.contentDescription =
                "$type $currentDateString"
        }

    /**
     * When true, the hint shows the placeholder and the box's description spells out its letters,
     * so "MM/DD/YYYY" is read as "M M D D Y Y Y Y". When false, only the hint is cleared.
     */
    var showPlaceholder: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.editText.apply {
                    hint = placeholder
                }

                val value = placeholder
                val fieldWithNoSpecialChars = spaceSeparatedLetters(value)
                val type = label
                binding.secondView.contentDescription =
                    "$type $fieldWithNoSpecialChars"
            } else {
                binding.editText.hint = ""
            }
        }

    init {
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat
        val datePatternPreT = dateFormat.toPattern()
        datePattern = datePatternPreT
            .replace(Regex("M+"), "MM")
            .replace(Regex("d+"), "dd")
            .replace(Regex("y+"), "yyyy")
        // The first non-letter is taken as the only separator, and patternWithoutSeparators
        // removes just that character.
        separatorChar = datePattern.first { !it.isLetter() }
        patternWithoutSeparators = datePattern.replace(separatorChar.toString(), "")
        placeholder = datePattern.uppercase(Locale.ROOT)

        // The binding and placeholder must exist before the showPlaceholder, label and error
        // setters below run, since they all write into bound views.
        binding = LayoutFdDateFieldBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FDDateField)
        val activeTextAppearance: Int
        val activeTextColorId: Int
        val labelTextAppearance: Int
        val trailingIconColorId: Int
        val placeholderColorId: Int
        val errorMessageTextAppearance: Int
        val helperMessageColorId: Int
        val helperMessageAppearance: Int
        val fieldPaddingBottom: Int
        val fieldPaddingEnd: Int
        val fieldPaddingStart: Int
        val fieldPaddingTop: Int
        val editTextTopMargin: Int
        try {
            // android:enabled is read raw and defaults to true, also with no attrs at all.
            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true
            ) ?: true

            activeTextAppearance =
                typedArray.getResourceId(15, 0)
            activeTextColorId =
                typedArray.getResourceId(16, 0)
            labelColorRes =
                typedArray.getResourceId(20, 0)
            labelTextAppearance =
                typedArray.getResourceId(19, 0)
            trailingIconColorId =
                typedArray.getResourceId(13, 0)
            // The placeholder is shown unless the attribute turns it off.
            showPlaceholder =
                typedArray.getBoolean(22, true)
            placeholderColorId =
                typedArray.getResourceId(21, 0)
            errorMessageTextAppearance =
                typedArray.getResourceId(4, 0)
            helperMessageColorId =
                typedArray.getResourceId(11, 0)
            helperMessage = typedArray.getString(10)
            helperMessageAppearance =
                typedArray.getResourceId(12, 0)
            // Error colors are read with getInt, so they are plain color values, and missing ones
            // give 0.
            errorTextColor =
                typedArray.getInt(3, 0)
            errorLabelColor =
                typedArray.getInt(18, 0)
            strokeColorRes =
                typedArray.getResourceId(1, 0)
            errorStrokeColor =
                typedArray.getInt(0, 0)
            fieldPaddingBottom =
                typedArray.getDimensionPixelSize(5, 0)
            fieldPaddingEnd =
                typedArray.getDimensionPixelSize(6, 0)
            fieldPaddingStart =
                typedArray.getDimensionPixelSize(7, 0)
            fieldPaddingTop =
                typedArray.getDimensionPixelSize(8, 0)
            editTextTopMargin =
                typedArray.getDimensionPixelSize(9, 0)

            // The text watcher is only added at the end of init, so this text does not pass
            // through it and is tracked here directly; a string resource is looked up.
            val textRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0) ?: 0
            currentlyDisplayedString = if (textRes != 0) context.getString(textRes) else
                attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text").orEmpty()
            // The label is set before the error because setErrorText recolors the label. Every
            // color it uses has already been read above.
            label = typedArray.getString(17)
            error = typedArray.getString(2)

            // Set trailingIconContentDescription. If a custom one is not set, the default
            // description is used.
            typedArray.getString(14)?.also {
                binding.thirdIcon.contentDescription = it
            } ?: {
                binding.thirdIcon.contentDescription =
                    typedArray.resources.getString(2131951812)
            }()
        } finally {
            typedArray.recycle()
        }

        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        // Children get focus first, and the field itself takes it only when no descendant wants
        // it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        // The cast requires the input's parent to be a ConstraintLayout.
        val textFieldLayoutParams = binding.editText.layoutParams as ConstraintLayout.LayoutParams
        textFieldLayoutParams.topMargin = editTextTopMargin
        binding.editText.layoutParams = textFieldLayoutParams

        binding.secondView.apply {
            setPadding(
                fieldPaddingStart,
                fieldPaddingTop,
                fieldPaddingEnd,
                fieldPaddingBottom
            )
        }

        with(binding) {
            editText.setTextAppearance(activeTextAppearance)
            thirdView.setTextAppearance(errorMessageTextAppearance)
            fifthView.setTextAppearance(labelTextAppearance)
            fourthView.setTextAppearance(helperMessageAppearance)
            // The label color is set again after setTextAppearance, which can replace it, so an
            // error from the attributes keeps its error color.
            if (!error.isNullOrEmpty()) {
                fifthView.setTextColor(errorLabelColor)
            } else fifthView.setTextColor(ContextCompat.getColorStateList(this@FDDateField.context, labelColorRes))
            editText.setTextColor(ContextCompat.getColorStateList(this@FDDateField.context, activeTextColorId))
            thirdIcon.imageTintList = ContextCompat.getColorStateList(this@FDDateField.context, trailingIconColorId)
            editText.setHintTextColor(ContextCompat.getColorStateList(this@FDDateField.context, placeholderColorId))
            fourthView.setTextColor(ContextCompat.getColorStateList(this@FDDateField.context, helperMessageColorId))
            // Enabled state is pushed to every child so their state-list colors reflect it; the
            // setEnabled override passes on later changes.
            target.isEnabled = isEnabled
            secondView.isEnabled = isEnabled
            fifthView.isEnabled = isEnabled
            editText.isEnabled = isEnabled
            containerLayout.isEnabled = isEnabled
            thirdIcon.isEnabled = isEnabled
            thirdView.isEnabled = isEnabled
            fourthView.isEnabled = isEnabled

            // A tap on the outlined box focuses the input, and a tap on the container moves the
            // cursor to the end.
            target.setOnClickListener { editText.requestFocus() }
            containerLayout.setOnClickListener { editText.setSelection(editText.text.length) }
            // isActivated mirrors focus. On focus loss, text that doesn't parse, including the
            // empty string, sets the error string. A valid date leaves any existing error as it
            // is.
            editText.setOnFocusChangeListener { _, hasFocus: Boolean ->
                this@FDDateField.isActivated = hasFocus
                if (!hasFocus &&
                        !isParsableDate(
                        patternWithoutSeparators,
                        currentlyDisplayedString
                    )
                ) {
                    error = resources.getString(2131951811)
                }
            }
            // The watcher reads the last known text through the first lambda. It reports filled
            // text and errors through the setters above.
            editText.addTextChangedListener(
                DateTextWatcher(
                    separator = separatorChar,
                    previousTextProducer = { currentlyDisplayedString },
                    onDateFilled = { currentlyDisplayedString = it },
                    onError = { error = it }
                )
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context.themedContext(2132017838),
        attrs,
        0
    )

    val editText: EditText get() = binding.editText

    /**
     * Keeps every child, the input among them, in step with this view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            target.isEnabled = enabled
            secondView.isEnabled = enabled
            fifthView.isEnabled = enabled
            editText.isEnabled = enabled
            containerLayout.isEnabled = enabled
            thirdIcon.isEnabled = enabled
            thirdView.isEnabled = enabled
            fourthView.isEnabled = enabled
        }
    }

    /**
     * The getter returns the label view's text and is never null. Setting null shows a default
     * string resource instead.
     */
    var label: String?
        set(value) {
            binding.fifthView.text = value ?: resources.getString(2131951692)
        }
        get() = binding.fifthView.text.toString()

    /**
     * After the error is cleared, the getter returns an empty string rather than null. The setter
     * treats both alike.
     */
    var error: String?
        get() = binding.thirdView.text.toString()
        set(value) = setErrorText(value)

    var helperMessage: String?
        get() = binding.fourthView.text?.toString()
        set(value) = setHelperMessageText(value)

    /**
     * A non-empty message shows the error view and switches the stroke and label to the raw error
     * colors. Null or empty hides the view and restores both from their color resource ids.
     */
    private fun setErrorText(errorText: String?) {
        if (!errorText.isNullOrEmpty()) {
            binding.thirdView.apply {
                text = errorText
                visibility = View.VISIBLE
                setTextColor(errorTextColor)
            }
            binding.target.strokeColor = errorStrokeColor
            binding.fifthView.setTextColor(errorLabelColor)
        } else {
            binding.thirdView.apply {
                text = null
                visibility = View.GONE
            }
            binding.target.setStrokeColor(
                ContextCompat.getColorStateList(context, strokeColorRes)
            )
            binding.fifthView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    labelColorRes
                )
            )
        }
    }

    /**
     * The helper view is hidden whenever the message is null or empty.
     */
    private fun setHelperMessageText(helperText: String?) {
        binding.fourthView.apply {
            text = helperText
            visibility = if (helperText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Children are neither saved nor restored on their own, since every instance inflates the same
     * child ids. SavedState carries the text and error instead.
     */
    @CallSuper
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    @CallSuper
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    @VisibleForTesting
    public override fun onSaveInstanceState(): Parcelable? {
        // Only the displayed text and error are kept, while the super state holds the base view's
        // own state.
        return SavedState(
            superState = super.onSaveInstanceState(),
            currentlyDisplayedString = currentlyDisplayedString,
            errorText = error,
        )
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // State of any other type goes to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Restoring through the setters refills the input, moves the cursor and reapplies the
        // error colors.
        currentlyDisplayedString = state.currentlyDisplayedString
        error = state.errorText
    }

    /**
     * Parses strictly, with leniency off, after removing the separator from the input. Example:
     * "12/31/2024" becomes "12312024" and parses with "MMddyyyy", while "13/01/2024" fails because
     * month 13 is not accepted.
     */
    private fun isParsableDate(pattern: String, dateString: String): Boolean {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        dateFormat.isLenient = false
        try {
            dateFormat.parse(dateString.replace(separatorChar.toString(), ""))
        } catch (e: ParseException) {
            return false
        }
        return true
    }

    private fun spaceSeparatedLetters(input: String): String {
        // Keeps only uppercase M, D and Y, then joins them with single spaces and no trailing
        // space.
        val letters = input.replace("[^MDY]".toRegex(), "")
        return letters.foldIndexed("") { index, acc, char ->
            acc + char + if (index < letters.length - 1) " " else ""
        }
    }

    /**
     * The text is written before the error, and the Parcel constructor reads them in that same
     * order. A null text is read back as an empty string.
     */
    internal class SavedState : BaseSavedState {

        val currentlyDisplayedString: String
        val errorText: String?

        constructor(
            superState: Parcelable?,
            currentlyDisplayedString: String,
            errorText: String?
        ) : super(superState) {
            this.currentlyDisplayedString = currentlyDisplayedString
            this.errorText = errorText
        }

        constructor(source: Parcel) : super(source) {
            currentlyDisplayedString = source.readString().orEmpty()
            errorText = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(currentlyDisplayedString)
            out.writeString(errorText)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
             * looks for it.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    internal companion object {

        internal const val DEFAULT_VALUE = 0
    }
}
