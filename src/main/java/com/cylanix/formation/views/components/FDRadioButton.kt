/*
 * A MaterialRadioButton that takes its button drawable from layout attributes and can add an
 * uppercased title on a second line of its label. All of this runs once in init. The attributes
 * are read and recycled, and the drawable is applied. If a title is present, the label is rebuilt
 * as a SpannableString styled from two more resources.
 */
package com.cylanix.formation.views.components

import com.cylanix.formation.R
import util.UrlBuilder

import androidx.core.content.ContextCompat

import styles.StyleableAttributes

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet

import com.google.android.material.radiobutton.MaterialRadioButton

import androidx.appcompat.content.res.AppCompatResources

import java.util.Locale

class FDRadioButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        MaterialRadioButton(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDRadioButton), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) :
            this(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDRadioButton), attrs, 0)

    init {
        // Material theme colours and the button tint are switched off first, so the drawable set
        // below shows its own colours.
        isUseMaterialThemeColors = false
        buttonTintList = null
        context.obtainStyledAttributes(
                attrs,
                StyleableAttributes.radioButtonAttrs
        ).apply {
            val buttonSrc: Int
            val title: String?
            val titleStyle: Int
            val subtitleStyle: Int

            try {
                buttonSrc = getResourceId(0, 0)
                title = getString(1)
                titleStyle = getResourceId(2, 0)
                subtitleStyle = getResourceId(3, 0)
            } finally {

                recycle()
            }
            setButtonDrawable(AppCompatResources.getDrawable(context, buttonSrc))
            if (title != null) {
                // The original text stays on the first line: text "Yes" with title "more" gives
                // "Yes\nMORE", which has length 8.
                val textEntry = "${text}\n${title.uppercase(Locale.getDefault())}"
                text = SpannableString(textEntry).apply {
                    // Inside apply, text still refers to the button's current label, so both spans
                    // run from its length to the end. In the example that is 3 to 8, which covers
                    // the newline and the title.
                    setSpan(
                            TextAppearanceSpan(
                                    this@FDRadioButton.context,
                                    titleStyle
                            ),
                            text.length,
                            textEntry.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The colour is chosen once, from the enabled state at construction time.
                    // While the button is disabled, the title takes the button's current text
                    // colour.
                    val subtitleColor =
                            if (isEnabled) {
                                ContextCompat.getColor(
                                        this@FDRadioButton.context,
                                        subtitleStyle
                                )
                            } else {
                                currentTextColor
                            }
                    setSpan(
                            ForegroundColorSpan(subtitleColor),
                            text.length,
                            textEntry.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    }
}
