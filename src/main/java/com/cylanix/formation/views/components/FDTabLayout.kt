/*
 * Draws a tab strip with a thin bottom underline and with left and right fades that show more tabs
 * lie off screen. It also keeps the selected tab across state saves. The init block reads colors
 * and sizes from styled attributes. Layout changes and scroll changes both call updateGradients,
 * which moves the fade shaders to the visible window and sets the atStart and scrolledToEnd flags
 * that dispatchDraw reads. Child views save no state of their own, so only the selected position
 * goes through SavedState.
 */
package com.cylanix.formation.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import styles.StyleableAttributes
import com.google.android.material.tabs.TabLayout

class FDTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Width of each fade band in pixels: 16dp scaled by display density, so 32px at density 2.
     */
    private val fadeWidth: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)

    private val underlineHeight: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    /**
     * Only updateGradients sets these two flags. dispatchDraw draws the left fade while atStart is
     * false and the right fade while scrolledToEnd is false.
     */
    private var scrolledToEnd = false
    private var atStart = true
    private val underlinePaint: Paint = Paint()
    private val leftFadePaint = Paint()
    private val rightFadePaint = Paint()
    private val selectedIndicatorColor: Int
    private val backgroundColorRes: Int
    private val tabStartPadding: Int
    private val tabEndPadding: Int


    /**
     * Carries the selected tab position alongside the TabLayout state.
     */
    internal class SavedState : BaseSavedState {
        val selectedTab: Int

        constructor(superState: Parcelable?, tabPosition: Int) : super(superState) {
            this.selectedTab = tabPosition
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.FDTabLayout)
        val underlineColorRes: Int
        try {
            // Attributes that are read but not used by this view
            typedArray.getDrawable(1)
            typedArray.getColor(3, 0)
            typedArray.getBoolean(7, false)
            typedArray.getBoolean(6, false)
            typedArray.getResourceId(16, 0)
            typedArray.getResourceId(10, 0)
            typedArray.getResourceId(9, 0)
            typedArray.getColor(8, 0)
            // Only the indicator color is kept as a color value. Background and underline are kept
            // as resource ids and resolved to colors after recycle.
            selectedIndicatorColor = typedArray.getColor(11, 0)
            typedArray.getColor(12, 0)
            backgroundColorRes = typedArray.getResourceId(0, 0)
            underlineColorRes = typedArray.getResourceId(2, 0)

            tabMode = typedArray.getInt(13, defaultMode)
            tabStartPadding = typedArray.getDimensionPixelSize(15, 0)
            tabEndPadding = typedArray.getDimensionPixelSize(14, 0)
        } finally {
            typedArray.recycle()
        }
        // Both ids must name colors, because a missing attribute reads as 0 and
        // ContextCompat.getColor has no color to find for it.
        setBackgroundColor(ContextCompat.getColor(this.context, backgroundColorRes))
        underlinePaint.color = ContextCompat.getColor(this.context, underlineColorRes)
        // define gradients based on background color
        leftFadePaint.shader = LinearGradient(
            scrollX.toFloat(),
            0f,
            scrollX + fadeWidth,
            0f,
            intArrayOf(Color.TRANSPARENT, ContextCompat.getColor(this.context, backgroundColorRes)),
            null,
            Shader.TileMode.CLAMP
        )

        // These first shaders are placed at the scroll offset before any layout has run. Once the
        // view has a width, the layout change listener replaces both through updateGradients.
        rightFadePaint.shader = LinearGradient(
            scrollX.toFloat(),
            0f,
            scrollX + fadeWidth,
            0f,
            intArrayOf(Color.TRANSPARENT, ContextCompat.getColor(this.context, backgroundColorRes)),
            null,
            Shader.TileMode.CLAMP
        )
        // Update the gradient positions when the layout changes
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateGradients()
        }

        // Reapplies the indicator color on each selection, as onInterceptTouchEvent also does
        // during drags.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                setSelectedTabIndicatorColor(selectedIndicatorColor)
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }

    /**
     * Looks for an FDBadge with id tabBadge in the tab's custom view. A tab with no custom view,
     * or with no such badge, is left unchanged.
     */
    fun setBadgeText(tab: Tab, newText: String) {
        val badge = tab.customView?.findViewById<FDBadge>(R.id.tabBadge)
        badge?.text = newText
    }

    /**
     * Positions are in scrolled canvas coordinates, the same ones dispatchDraw uses. With scrollX
     * 100, width 400 and a 32px fade, the left band spans 100 to 132 and goes from the background
     * color to clear. The right band spans 468 to 500 and goes from clear to the background color.
     */
    private fun updateGradients() {
        leftFadePaint.shader = LinearGradient(
            scrollX.toFloat(),
            0f,
            scrollX.toFloat() + fadeWidth,
            0f,
            intArrayOf(ContextCompat.getColor(context, backgroundColorRes), Color.TRANSPARENT),
            null,
            Shader.TileMode.CLAMP
        )
        rightFadePaint.shader = LinearGradient(
            scrollX + width - fadeWidth,
            0f,
            (scrollX + width).toFloat(),
            0f,
            intArrayOf(Color.TRANSPARENT, ContextCompat.getColor(context, backgroundColorRes)),
            null,
            Shader.TileMode.CLAMP
        )

        // The visible span is taken as the screen width from resources. With a 1500px strip on a
        // 1080px screen, the flag turns true once scrollX reaches 420. With no child the limit is
        // 0 minus the screen width, so the flag is true at any scroll.
        scrolledToEnd = scrollX >= (getChildAt(0)?.width ?: 0) - resources.displayMetrics.widthPixels
        // Only an offset of exactly 0 counts as the start.
        atStart = scrollX == 0
    }

    /**
     * The order of drawing matters. The underline is drawn before the children, so tabs paint over
     * it. The fades are drawn after the children, so they cover tab content at the edges.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRect(
            scrollX.toFloat(),
            height.toFloat() - underlineHeight,
            scrollX.toFloat() + width,
            height.toFloat(),
            underlinePaint
        )

        super.dispatchDraw(canvas)

        // Draw left fade-out gradient if not at start
        if (!atStart) {
            canvas.drawRect(
                scrollX.toFloat(),
                0f,
                scrollX.toFloat() + fadeWidth,
                height.toFloat(),
                leftFadePaint
            )
        }

        // Draw right fade-out gradient if not scrolled to end
        if (!scrolledToEnd) {
            // The right band stops above the underline, which stays visible there, while the left
            // band covers the full height.
            canvas.drawRect(
                scrollX.toFloat() + width - fadeWidth,
                0f,
                scrollX.toFloat() + width,
                height.toFloat() - underlineHeight,
                rightFadePaint
            )
        }
    }

    override fun onScrollChanged(
        l: Int, t: Int, oldl: Int, oldt: Int
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Keeps the shaders and edge flags in step with each scroll, ready for the next
        // dispatchDraw.
        updateGradients()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, this.selectedTabPosition)
    }

    /**
     * A state of any other type goes to TabLayout unchanged. getTabAt returns null for an index
     * outside the current tabs, such as -1 when no tab was selected, so the tabs must exist before
     * restore for the selection to come back.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        val previouslySelectedTabIndex = state.selectedTab
        val tabToSelect = getTabAt(previouslySelectedTabIndex)
        tabToSelect?.select()

    }

    @CallSuper
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Saves only this view's own state and none from its tab children.
        dispatchFreezeSelfOnly(container)
    }

    @CallSuper
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    companion object {
        const val defaultMode = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Resets the indicator color on move, release and cancel. The result of super is returned
        // as is, so TabLayout alone decides whether to intercept.
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL || ev?.action == MotionEvent.ACTION_MOVE) {
            setSelectedTabIndicatorColor(selectedIndicatorColor)
        }
        return super.onInterceptTouchEvent(ev)
    }

}
