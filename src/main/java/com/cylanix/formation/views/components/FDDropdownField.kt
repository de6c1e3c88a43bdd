/*
 * Builds a labelled dropdown field: the layout comes from FDDropdownFieldBinding, and the init
 * block reads the styled attributes into colours, paddings and text appearances. A ListPopupWindow
 * backed by a DropdownAdapter shows the items, and listener objects are attached to the popup's
 * dismissal and the root's clicks. Callers supply the list through setDropdownItems. The
 * companion's selectItem records a choice by position, closes the popup, restores the chevron and
 * colours, and clears expanded. Only the selected string is kept across state saves, and the
 * enabled state is copied onto every child view.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.cylanix.formation.R
import fieldbinding.FDDropdownFieldBinding
import androidx.appcompat.content.res.AppCompatResources
import app.listeners.ClickDispatcher
import app.listeners.DismissAction
import viewsupport.DropdownAdapter

/**
 * The composite dropdown component field that displays a label, a selected item hint, and a
 * dropdown.
 *
 * @property items list of items that can be selected by the user
 * @property label label of the dropdown field
 * @property error error message of the dropdown field
 * @property placeholder placeholder text of the dropdown field
 * @property helperMessage helper text below the dropdown
 * @property selectedItem the currently selected item of the dropdown
 */
class FDDropdownField(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : LinearLayout(
  ContextThemeWrapper(context, R.style.Formation_Components_FDDropdownField),
  attrs,
  defStyleAttr
) {
  private val binding: FDDropdownFieldBinding
  private val dropdownPopup: ListPopupWindow

  /**
   * Lateinit because it is built inside the try block of init; the selectedItem setter uses it, so
   * that setter must not run before init.
   */
  private lateinit var adapter: DropdownAdapter
  /**
   * defaultItemColor and defaultStrokeColor hold colour resource ids, while defaultLabelColor and
   * the error colours hold raw colour ints, so they are applied through different setTextColor and
   * setStrokeColor overloads.
   */
  private var defaultItemColor: Int = 0
  private var defaultStrokeColor: Int = 0
  private var defaultStrokeColorValue: Int = 0
  private var defaultLabelColor: Int = 0
  private var errorLabelColor: Int = 0

  private var errorTextColor: Int = 0
  private var errorStrokeColor: Int = 0

  /**
   * Internal so module helpers can read and set it; selectItem sets it back to false.
   */
  internal var expanded = false

  /**
   * Constructor used by layout inflation, with defStyleAttr 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(
    ContextThemeWrapper(context, R.style.Formation_Components_FDDropdownField),
    attrs,
    0
  )

  var label: String?
    get() = binding.label.text?.toString()
    set(value) {
      binding.label.text = value
    }

  /**
   * Read back from the TextView, which stores a null text as empty, so a cleared error reads as ""
   * and the isNullOrEmpty checks treat that as no error.
   */
  var error: String?
    get() = binding.error.text?.toString()
    set(value) {
      setErrorText(value)
    }

  var placeholder: String?
    get() = binding.selectedItem.hint?.toString()
    set(value) {
      binding.selectedItem.hint = value
    }

  var helperMessage: String?
    get() = binding.helper.text?.toString()
    set(value) {
      setHelperMessageText(value)
    }

  /**
   * Must hold the same list as adapter.items, because selectItem indexes it by adapter position
   * and the selectedItem setter searches it.
   */
  private var items: List<String> = listOf()

  /**
   * Public read, private write, so every change passes through the setter and keeps the text,
   * content description and adapter highlight in step.
   */
  var selectedItem: String? = null
    private set(selected) {
      binding.selectedItem.text = selected
      binding.selectedItem.contentDescription = selected
      // indexOf gives -1 for null or for a value not in items, and the first match when items has
      // duplicates; for example, "B" in ["A","B","B"] gives 1.
      adapter.selectedIndex = items.indexOf(selected)
      adapter.notifyDataSetChanged()
      field = selected
    }

  init {
    dropdownPopup = ListPopupWindow(context)
    // Inflated before isEnabled is assigned below, since the setEnabled override touches the
    // binding's children.
    binding = FDDropdownFieldBinding.inflate(LayoutInflater.from(context), this, true)
    with(
      context.obtainStyledAttributes(attrs, R.styleable.FDDropdownField)
    ) {
      try {
        // Read straight from the raw attribute set, not the styled array; null attrs or a missing
        // attribute leave the field enabled.
        isEnabled = attrs?.getAttributeBooleanValue(
          "http://schemas.android.com/apk/res/android",
          "enabled",
          true
        ) ?: true
        defaultItemColor = getResourceId(20, 0)
        defaultLabelColor = getInt(21, 0)
        defaultStrokeColor = getResourceId(2, 0)
        defaultStrokeColorValue = getInt(3, 0)
        errorTextColor = getInt(7, 0)
        errorLabelColor = getInt(18, 0)
        errorStrokeColor = getInt(0, 0)
        // These go through the property setters, so error and helper visibility are applied now;
        // they follow the colour reads because setErrorText uses those fields.
        label = getString(17)
        error = getString(6)
        placeholder = getString(26)
        helperMessage = getString(14)
        val lateralPadding =
          getDimensionPixelSize(11, 0)
        val topDropdownPadding =
          getDimensionPixelSize(12, 0)
        val bottomDropdownPadding =
          getDimensionPixelSize(9, 0)
        val lateralDropdownPadding =
          getDimensionPixelSize(10, 0)
        val topItemPadding =
          getDimensionPixelSize(25, 0)
        val bottomItemPadding =
          getDimensionPixelSize(22, 0)
        val lateralItemPadding =
          getDimensionPixelSize(24, 0)
        val rightItemPadding =
          getDimensionPixelSize(23, 0)
        val topSelectedItemMargin =
          getDimensionPixelSize(13, 0)
        val altBackground = getBoolean(
          28,
          true
        )
        val iconColor = getResourceId(1, 0)
        // Built with the still-empty items list; setDropdownItems replaces the adapter's list
        // later.
        adapter = DropdownAdapter(this@FDDropdownField.context, items, altBackground)
        dropdownPopup.setAdapter(adapter)
        dropdownPopup.setOnDismissListener(DismissAction(this@FDDropdownField))
        binding.root.setOnClickListener(ClickDispatcher(this@FDDropdownField, 1))

        binding.selectedItem.updateLayoutParams<ConstraintLayout.LayoutParams> {
          topMargin = topSelectedItemMargin
        }

        // Left uses lateralPadding and right uses lateralDropdownPadding, so the two sides can
        // differ.
        binding.dropdown.setPadding(lateralPadding, topDropdownPadding, lateralDropdownPadding, bottomDropdownPadding)
        // The helper shares the dropdown's left and right padding but takes fixed vertical spacing
        // from dimension resources.
        binding.helper.setPadding(
          lateralPadding, this@FDDropdownField.resources.getDimensionPixelSize(R.dimen.spacing_s), lateralDropdownPadding,
          this@FDDropdownField.resources.getDimensionPixelSize(R.dimen.spacing_m)
        )
        adapter.paddingTop = topItemPadding
        adapter.paddingBottom = bottomItemPadding
        adapter.paddingLeft = lateralItemPadding
        adapter.paddingRight = rightItemPadding
        // The text appearances are applied before the explicit colours below, so a colour set in
        // an appearance style does not override them.
        binding.selectedItem.setTextAppearance(
          getResourceId(
            4,
            0
          )
        )
        binding.label.setTextAppearance(
          getResourceId(
            19,
            0
          )
        )
        binding.error.setTextAppearance(
          getResourceId(
            8,
            0
          )
        )
        binding.helper.setTextAppearance(
          getResourceId(
            16,
            0
          )
        )

        // Resolved again here because the label's appearance was just reset; it uses the error
        // colour when the attributes supplied an error.
        if (error.isNullOrEmpty()) {
          binding.label.setTextColor(
            ContextCompat.getColorStateList(
              this@FDDropdownField.context, defaultItemColor
            )
          )
        } else {
          binding.label.setTextColor(errorLabelColor)
        }

        binding.selectedItem.setTextColor(
          ContextCompat.getColorStateList(
            this@FDDropdownField.context,
            getResourceId(
              5,
              0
            )
          )
        )

        binding.selectedItem.setHintTextColor(
          ContextCompat.getColorStateList(
            this@FDDropdownField.context,
            getResourceId(
              27,
              0
            )
          )
        )

        binding.helper.setTextColor(
          ContextCompat.getColorStateList(
            this@FDDropdownField.context,
            getResourceId(
              15,
              0
            )
          )
        )

        binding.icon.imageTintList = ContextCompat.getColorStateList(
          this@FDDropdownField.context,
          iconColor
        )

        // Passes the enabled state to each child so their state-list colours pick the matching
        // enabled or disabled variant; the setEnabled override passes on later changes.
        binding.root.isEnabled = this@FDDropdownField.isEnabled
        binding.label.isEnabled = this@FDDropdownField.isEnabled
        binding.selectedItem.isEnabled = this@FDDropdownField.isEnabled
        binding.helper.isEnabled = this@FDDropdownField.isEnabled
        binding.error.isEnabled = this@FDDropdownField.isEnabled
        binding.icon.isEnabled = this@FDDropdownField.isEnabled
      } finally {
        // In finally, so the TypedArray is returned even if a getter throws.
        recycle()
      }
    }
  }

  /**
   * Keeps each child in step with this view, so a disabled field's root no longer opens the
   * dropdown.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    binding.root.isEnabled = enabled
    binding.label.isEnabled = enabled
    binding.selectedItem.isEnabled = enabled
    binding.helper.isEnabled = enabled
    binding.error.isEnabled = enabled
    binding.icon.isEnabled = enabled
  }

  /**
   * Freezes only this view's own state, not its children's; the selection travels in SavedState,
   * and identical child ids in several fields cannot overwrite each other's state.
   */
  override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
    dispatchFreezeSelfOnly(container)
  }

  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
    dispatchThawSelfOnly(container)
  }

  /**
   * Android calls this only for a view with an id.
   */
  override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    val selected = selectedItem
    return SavedState(superState, selected)
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state !is SavedState) {
      super.onRestoreInstanceState(state)
      return
    }
    super.onRestoreInstanceState(state.superState)
    // Re-runs the setter, so text and highlight are restored; if items have not been set again
    // yet, the adapter index becomes -1.
    selectedItem = state.selectedValue
  }

  /**
   * Sets the dropdown items of the component
   *
   * @param items list of item strings
   */
  fun setDropdownItems(items: List<String>) {
    // Fewer than MIN_ITEM_COUNT items throws; for example, listOf("A") fails and leaves the
    // current list in place.
    if (items.size < MIN_ITEM_COUNT) {
      throw IllegalArgumentException("Minimum of $MIN_ITEM_COUNT items required for the dropdown")
    }
    this.items = items
    adapter.items = items
    adapter.notifyDataSetChanged()
  }

  /**
   * A non-empty error shows the text and applies the raw error colours to the text, the card
   * stroke and the label. A null or empty error hides the text and restores the label and stroke
   * from their resource ids.
   */
  private fun setErrorText(error: String?) {
    with(binding) {
      if (!error.isNullOrEmpty()) {
        this.error.text = error
        this.error.isVisible = true
        this.error.setTextColor(errorTextColor)
        card.setStrokeColor(errorStrokeColor)
        label.setTextColor(errorLabelColor)
      } else {
        this.error.text = null
        this.error.isVisible = false
        card.setStrokeColor(
          ContextCompat.getColorStateList(
            context,
            defaultStrokeColor
          )
        )
        label.setTextColor(
          ContextCompat.getColorStateList(
            context,
            defaultItemColor
          )
        )
      }
    }
  }

  /**
   * Visibility depends only on null: an empty string keeps a blank helper line visible.
   */
  private fun setHelperMessageText(helperMessage: String?) {
    with(binding.helper) {
      text = helperMessage
      if (helperMessage != null) {
        isVisible = true
      } else {
        isVisible = false
      }
    }
  }

  /**
   * Leaves colours alone while an error is shown, so a selection does not clear the error styling.
   */
  internal fun resetColors() {
    if (error.isNullOrEmpty()) {
      with(binding) {
        label.setTextColor(
          ContextCompat.getColorStateList(
            context,
            defaultItemColor
          )
        )
        card.setStrokeColor(
          ContextCompat.getColorStateList(
            context,
            defaultStrokeColor
          )
        )
      }
    }
  }

  /**
   * The state to be saved
   */
  internal class SavedState : BaseSavedState {
    val selectedValue: String?

    constructor(superState: Parcelable?, value: String?) : super(superState) {
      selectedValue = value
    }

    /**
     * Reads in the same order writeToParcel writes: the super state first, then the string.
     */
    constructor(source: Parcel) : super(source) {
      selectedValue = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeString(selectedValue)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(source: Parcel) = SavedState(source)
        override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
      }
    }
  }

  companion object {
    internal const val MIN_ITEM_COUNT = 2

    /**
     * position indexes items, so it must lie within 0 until items.size, or the lookup throws
     * IndexOutOfBoundsException; the selection is set before the popup is dismissed and colours
     * are reset.
     */
    internal fun selectItem(field: FDDropdownField, position: Int) {
      with(field) {
        selectedItem = items[position]
        dropdownPopup.dismiss()
        binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_chevron_down))
        resetColors()
        expanded = false
      }
    }
  }
}
