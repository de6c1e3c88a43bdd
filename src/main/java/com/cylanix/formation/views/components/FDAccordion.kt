/*
 * Builds a collapsible panel: a heading row that toggles a content area, plus an optional footer,
 * all inflated from a layout and styled from XML attributes. The init block inflates the layout,
 * builds an AccordionBinding from its required child views, and then applies attributes, so every
 * member that touches mBinding depends on that block having run. Once the binding exists, the
 * addView overrides send children into the content container, which is how children declared in
 * XML end up inside the panel. The expanded flag is the shared state. Heading clicks, state
 * restore and hiding the view all go through setExpanded, which drives the animation, trailing
 * icon, listener and accessibility state description, and SavedState carries the flag across
 * recreation.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.listeners.AnimatedLinearLayout
import databinding.AccordionBinding
import styles.StyleableAttributes
import util.UrlBuilder

class FDAccordion(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AnimatedLinearLayout(UrlBuilder.themedContext(context, "context", context, 2132017788), attrs, defStyleAttr) {

    /**
     * Two-argument form called by layout inflation; it fixes defStyleAttr to 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        UrlBuilder.themedContext(context, "context", context, 2132017788), attrs, 0
    )

    private var binding: AccordionBinding? = null
    /**
     * Non-null accessor for binding that throws if read before init assigns it, which is why the
     * addView overrides test binding itself.
     */
    private val mBinding: AccordionBinding get() = binding!!

    /**
     * Changed only inside setExpanded, after the listener has run, so a listener that calls
     * getExpanded still sees the old state.
     */
    private var expanded = false
    /**
     * The last resource ids passed to the leading icon setters, kept only for the getters; 0 means
     * none.
     */
    private var leadingIcon = 0
    private var leadingIconTint = 0
    /**
     * Read from attributes before init first calls setExpanded, because setExpanded swaps the
     * trailing icon to one of these two ids.
     */
    private var trailingIconExpanded = 0
    private var trailingIconCollapsed = 0

    /**
     * When false, the next state change shows the content immediately and then turns animation
     * back on; init clears it so an accordion that starts expanded opens without animating.
     */
    private var animateExpand = true
    private var stateListener: ((Boolean) -> Unit)? = null
    /**
     * True only when the accordion starts expanded, so that a listener attached later is told
     * about that initial state.
     */
    private var invokeListenerOnSet = false

    private var textReady = false

    init {
        // The inflated root is added while binding is still null, so addView falls through to the
        // superclass and the root becomes a direct child instead of going into the content
        // container.
        LayoutInflater.from(context).inflate(2131558533, this, false).also { addView(it) }
            .run {
                // Each required child is looked up by id, and a missing one aborts construction
                // with an exception naming its resource.
                val contentContainer = ViewBindings.findChildViewById<LinearLayout>(this, 2131362338)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362338))
                val footerContainer = ViewBindings.findChildViewById<LinearLayout>(this, 2131362550)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362550))
                val headingContainer = ViewBindings.findChildViewById<LinearLayout>(this, 2131362592)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362592))
                val label = ViewBindings.findChildViewById<TextView>(this, 2131362725)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362725))
                val leadingIcon = ViewBindings.findChildViewById<FDIcon>(this, 2131362759)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362759))
                // The inflated root serves both as the binding root and as its container field, so
                // mBinding.container is that root.
                val container = this as LinearLayout
                val subtext = ViewBindings.findChildViewById<TextView>(this, 2131363130)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363130))
                val trailingIcon = ViewBindings.findChildViewById<FDIcon>(this, 2131363260)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363260))
                AccordionBinding(
                    container,
                    contentContainer,
                    footerContainer,
                    headingContainer,
                    label,
                    leadingIcon,
                    container,
                    subtext,
                    trailingIcon
                )
            }
            .run { binding = this }
            .also {
                // Attributes are read by index, and absent entries fall back to empty text, 0 ids
                // and 0 dimensions.
                context.obtainStyledAttributes(attrs, StyleableAttributes.accordion).also { typedArray ->
                    try {
                        // Through the setters, an empty label or subtext hides its view.
                        setLabel(typedArray.getString(9) ?: "")
                        setSubtext(typedArray.getString(17) ?: "")
                        // Dimensions arrive as float pixels and are truncated by toInt below, so
                        // 10.6f becomes 10.
                        val contentPadding =
                            typedArray.getDimension(1, 0f)
                        setLeadingIcon(typedArray.getResourceId(12, 0))
                        setLeadingIconTint(typedArray.getResourceId(14, 0))
                        // Reads android:enabled directly, defaulting to true when absent or when
                        // there is no attribute set at all.
                        isEnabled = attrs?.getAttributeBooleanValue(
                            "http://schemas.android.com/apk/res/android",
                            "enabled", true
                        ) ?: true
                        val containerBackground =
                            typedArray.getResourceId(15, 0)
                        val containerPadding =
                            typedArray.getDimension(16, 0f)
                        val headingBackground =
                            typedArray.getResourceId(3, 0)
                        val headingPaddingStart =
                            typedArray.getDimension(6, 0f)
                        val headingPaddingEnd =
                            typedArray.getDimension(5, 0f)
                        val headingPaddingTop =
                            typedArray.getDimension(7, 0f)
                        val headingPaddingBottom =
                            typedArray.getDimension(4, 0f)
                        val leadingIconMargin =
                            typedArray.getDimension(13, 0f)
                        val labelAppearance = typedArray.getResourceId(
                            10,
                            0
                        )
                        val labelColor = typedArray.getResourceId(11, 0)
                        val subtextAppearance = typedArray.getResourceId(
                            18,
                            0
                        )
                        val subtextColor =
                            typedArray.getResourceId(19, 0)
                        val trailingIconEnd =
                            typedArray.getDimension(20, 0f)
                        val trailingIconStart = typedArray.getDimension(
                            21, 0f
                        )
                        trailingIconCollapsed =
                            typedArray.getResourceId(0, 0)
                        trailingIconExpanded =
                            typedArray.getResourceId(2, 0)
                        val trailingIconTint =
                            typedArray.getResourceId(22, 0)
                        val defaultExpanded =
                            typedArray.getBoolean(8, false)

                        invokeListenerOnSet = defaultExpanded

                        mBinding.container.setBackgroundResource(containerBackground)
                        mBinding.container.setPadding(
                            containerPadding.toInt(),
                            containerPadding.toInt(),
                            containerPadding.toInt(),
                            containerPadding.toInt()
                        )

                        // Tapping the heading toggles the state; setEnabled later turns the
                        // heading's clickability off and on with the enabled state.
                        mBinding.headingContainer.setOnClickListener { setExpanded(!expanded) }

                        mBinding.headingContainer.setBackgroundResource(headingBackground)
                        mBinding.headingContainer.setPadding(
                            headingPaddingStart.toInt(),
                            headingPaddingTop.toInt(),
                            headingPaddingEnd.toInt(),
                            headingPaddingBottom.toInt()
                        )

                        // Copies this view's own gravity, so gravity set on the accordion applies
                        // to the children routed into the content container.
                        mBinding.contentContainer.gravity = gravity
                        mBinding.contentContainer.setPadding(
                            contentPadding.toInt(), contentPadding.toInt(),
                            contentPadding.toInt(), contentPadding.toInt()
                        )

                        // Expanded by default: show the content at once, without animating
                        if (defaultExpanded) {
                            // With animation off, setExpanded just makes the content visible;
                            // stateListener is still null here, so no listener fires.
                            animateExpand = false
                            setExpanded(true)
                        }

                        // New layout params replace any from the layout file, leaving only a right
                        // margin after the leading icon.
                        mBinding.leadingIcon.layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, leadingIconMargin.toInt(), 0)
                        }
                        // Zero width with weight 1 makes the trailing icon take the remaining
                        // width of its LinearLayout parent, with its two margins on the left and
                        // right.
                        mBinding.trailingIcon.layoutParams = LinearLayout.LayoutParams(
                            0, LayoutParams.WRAP_CONTENT, 1f
                        ).apply {
                            setMargins(trailingIconStart.toInt(), 0, trailingIconEnd.toInt(), 0)
                        }
                        // Sets the icon for the current state, whether or not setExpanded already
                        // ran above.
                        setTrailingIcon(expanded)
                        mBinding.trailingIcon.imageTintList =
                            ContextCompat.getColorStateList(this.context, trailingIconTint)

                        mBinding.label.setTextAppearance(labelAppearance)
                        mBinding.label.setTextColor(ContextCompat.getColorStateList(this.context, labelColor))

                        mBinding.subtext.setTextAppearance(subtextAppearance)
                        mBinding.subtext.setTextColor(
                            ContextCompat.getColorStateList(
                                this.context,
                                subtextColor
                            )
                        )

                        // Once laid out, subtext changes are animated
                        mBinding.subtext.viewTreeObserver.addOnGlobalLayoutListener {
                            // The listener is never removed, so the flag simply stays true after
                            // the first layout pass.
                            textReady = true
                        }

                        // Chosen from the expanded state at construction; setExpanded updates it
                        // on each change.
                        ViewCompat.setStateDescription(
                            mBinding.headingContainer,
                            this.context.getString(
                                when {
                                    expanded -> 2131951834
                                    else -> 2131951757
                                }
                            )
                        )
                    } finally {
                        typedArray.recycle()
                    }
                }
            }
    }

    /**
     * Replaces the heading's contents with a full-width custom view; the heading row keeps its
     * click listener, so tapping the new view still toggles the accordion.
     */
    fun setHeaderView(headerView: View) {
        resetHeading()
        mBinding.headingContainer.addView(headerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Same as the view overload, using the binding's root view.
     */
    fun setHeaderView(headerBinding: ViewBinding) {
        resetHeading()
        mBinding.headingContainer.addView(headerBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Removes every child of the heading row and the padding and background applied from
     * attributes, leaving a bare row.
     */
    fun resetHeading() {
        mBinding.headingContainer.removeAllViews()
        mBinding.headingContainer.setPadding(0, 0, 0, 0)
        mBinding.headingContainer.background = null
    }

    /**
     * The footer holds at most one view set through these setters, because the previous one is
     * removed first.
     */
    fun setFooterView(footerView: View) {
        mBinding.footerContainer.removeAllViews()
        mBinding.footerContainer.addView(footerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setFooterView(footerBinding: ViewBinding) {
        mBinding.footerContainer.removeAllViews()
        mBinding.footerContainer.addView(footerBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * States saved by other classes go straight to the superclass; an accordion state is unwrapped
     * first and the flag is reapplied through setExpanded, which animates if animateExpand is set.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setExpanded(state.expanded)
    }

    /**
     * Wraps the parent's state together with the current expanded flag.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), expanded)
    }

    // Once the layout is inflated, children go into the content container
    override fun addView(child: View) {
        // binding is null only while init adds the inflated root, so that single call reaches the
        // superclass.
        if (binding != null) {
            mBinding.contentContainer.addView(child)
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View, index: Int) {
        if (binding != null) {
            mBinding.contentContainer.addView(child, index)
        } else {
            super.addView(child, index)
        }
    }

    /**
     * XML inflation adds children through this form, so declared children land in the content
     * container.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (binding != null) {
            mBinding.contentContainer.addView(child, params)
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (binding != null) {
            mBinding.contentContainer.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Hiding the accordion with GONE collapses it if it is open and fires the listener; INVISIBLE
     * leaves it open.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == GONE && expanded) {
            setExpanded(false)
        }
    }

    /**
     * Passes the state to the inner views; the leading icon is dimmed to 0.2 alpha instead of
     * being disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mBinding.headingContainer.isEnabled = enabled
        mBinding.container.isEnabled = enabled
        mBinding.headingContainer.isClickable = enabled
        mBinding.label.isEnabled = enabled
        mBinding.subtext.isEnabled = enabled
        mBinding.trailingIcon.isEnabled = enabled
        mBinding.leadingIcon.alpha = if (enabled) 1f else 0.2f
    }

    fun getExpanded(): Boolean {
        return expanded
    }

    fun getLeadingIcon(): Int {
        return leadingIcon
    }

    fun getLeadingIconTint(): Int {
        return leadingIconTint
    }

    /**
     * Returns plain text, dropping any spans on the label.
     */
    fun getLabel(): String {
        return mBinding.label.text.toString()
    }

    fun getSubtext(): String {
        return mBinding.subtext.text.toString()
    }

    /**
     * Does nothing when the state is unchanged. Otherwise the order is content visibility,
     * listener with the new value, trailing icon, and only then the field.
     */
    fun setExpanded(value: Boolean) {
        if (this.expanded != value) {
            if (animateExpand) {
                // expanded still holds the old value here, so the second argument equals !value,
                // matching the sense setSubtext gives with value.isEmpty().
                animateVisibility(mBinding.contentContainer, expanded)
            } else {
                // One-shot path: shows the content without animation and turns animation back on
                // for later changes.
                mBinding.contentContainer.visibility = View.VISIBLE
                animateExpand = true
            }
            stateListener?.invoke(value)
            setTrailingIcon(value)
            this.expanded = value
            // The heading's accessibility state description picks one of two strings based on the
            // new value.
            ViewCompat.setStateDescription(
                mBinding.headingContainer,
                context.getString(
                    when {
                        value -> 2131951834
                        else -> 2131951757
                    }
                )
            )
        }
    }

    fun setLabel(value: String) {
        mBinding.label.text = value
        // Empty text hides the label view; any other text shows it.
        mBinding.label.isVisible = value.isNotEmpty()
    }

    /**
     * Resource id 0 hides the icon; the id is stored for getLeadingIcon either way.
     */
    fun setLeadingIcon(value: Int) {
        mBinding.leadingIcon.setImageResource(value)
        mBinding.leadingIcon.isVisible = value != 0
        this.leadingIcon = value
    }

    /**
     * An id of 0 keeps the current tint but is still recorded for getLeadingIconTint.
     */
    fun setLeadingIconTint(value: Int) {
        if (value != 0) {
            mBinding.leadingIcon.imageTintList =
                ContextCompat.getColorStateList(context, value)
        }
        this.leadingIconTint = value
    }

    /**
     * Replaces any earlier listener. When the accordion started expanded, every call immediately
     * replays the current state to the new listener.
     */
    fun setOnAccordionStateChangeListener(l: (Boolean) -> Unit) {
        stateListener = l
        if (invokeListenerOnSet) {
            l.invoke(expanded)
        }
    }

    /**
     * Before the first layout the visibility is set directly; afterwards the change goes through
     * animateVisibility.
     */
    fun setSubtext(value: String) {
        mBinding.subtext.text = value

        if (textReady) {
            animateVisibility(mBinding.subtext, value.isEmpty())
        } else {
            mBinding.subtext.isVisible = value.isNotEmpty()
        }
    }

    /**
     * Runs setSubtext on the plain string to apply the visibility logic, then puts the spannable
     * back so its styling is kept.
     */
    fun setSubtextSpannable(subtextSpan: Spannable) {
        setSubtext(subtextSpan.toString())
        mBinding.subtext.text = subtextSpan
    }

    /**
     * Picks one of the two icons read from attributes; a 0 id from a missing attribute is passed
     * to setImageResource unchanged.
     */
    private fun setTrailingIcon(expanded: Boolean) {
        mBinding.trailingIcon.setImageResource(
            when {
                expanded -> trailingIconExpanded
                else -> trailingIconCollapsed
            }
        )
    }

    /**
     * Parcelable state that adds only the expanded flag to the parent's state.
     */
    class SavedState : BaseSavedState {
        val expanded: Boolean

        constructor(superState: Parcelable?, expanded: Boolean) : super(superState) {
            this.expanded = expanded
        }

        constructor(source: Parcel) : super(source) {
            // Read order must match writeToParcel: the parent state first, then the flag as an
            // int.
            expanded = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stored as 1 or 0, and any non-zero int reads back as true.
            out.writeInt(if (expanded) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
