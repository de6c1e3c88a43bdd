/*
 * Material button that can show a second, upper-cased line of text styled with its own text
 * appearance, and that can place one icon at the start or end. The init block reads the extra
 * text, its appearance, the two icon ids and two vertical dimensions from the button attributes.
 * It then rewrites the text and applies the padding and icon.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.cylanix.formation.R
import com.google.android.material.button.MaterialButton
import java.util.Locale
import styles.StyleableAttributes
import util.UrlBuilder

open class FDButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialButton(
    UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDButton), attrs, defStyleAttr
) {
    init {
        var text: String? = null
        var textAppearance = 0
        var iconLeft = 0
        var iconRight = 0
        var marginTop = 0
        var marginBottom = 0

        context.obtainStyledAttributes(attrs, StyleableAttributes.button).also { typedArray ->
            try {
                text = typedArray.getString(0)
                textAppearance = typedArray.getResourceId(
                    3, 0
                )
                iconLeft = typedArray.getResourceId(
                    4, 0
                )
                iconRight = typedArray.getResourceId(
                    5, 0
                )
                marginTop = typedArray.getDimensionPixelSize(
                    2, 0
                )
                marginBottom = typedArray.getDimensionPixelSize(
                    1, 0
                )
            } finally {
                typedArray.recycle()
            }
        }

        // The extra text goes upper-cased on a second line with its own appearance
        text?.also {
            // getText() still returns the original text inside the let, because the assignment
            // happens afterwards. For example, "Pay" plus "now" gives "Pay\nNOW", with the span
            // from 3 to 7 covering the newline and the second line.
            this.text = "${getText()}\n${it.uppercase(Locale.getDefault())}"
                .let { fullText ->
                    fullText.spannableStyle(
                        getText().length,
                        fullText.length,
                        textAppearance
                    )
                }

            // The two dimensions replace the top and bottom padding, but only when extra text was
            // given.
            setPadding(paddingLeft, marginTop, paddingRight, marginBottom)
        }


        // Setting both icons fails construction; with neither, the button keeps whatever icon the
        // superclass set.
        if (iconLeft != 0 && iconRight != 0) {
            throw IllegalStateException("Button cannot have both attributes iconLeft and iconRight")
        } else if (iconLeft != 0) {
            iconGravity = MaterialButton.ICON_GRAVITY_START
            icon = ContextCompat.getDrawable(this.context, iconLeft)
        } else if (iconRight != 0) {
            iconGravity = MaterialButton.ICON_GRAVITY_END
            icon = ContextCompat.getDrawable(this.context, iconRight)
        }
    }

    /**
     * Applies a single TextAppearanceSpan from preLen up to postLen; INCLUSIVE_INCLUSIVE means
     * text later inserted at either edge also takes the style.
     */
    private fun String.spannableStyle(
        preLen: Int, postLen: Int, textAppearance: Int
    ): SpannableString {
        val spannable = SpannableString(this)

        spannable.setSpan(
            TextAppearanceSpan(
                this@FDButton.context,
                textAppearance
            ),
            preLen,
            postLen,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }
}
