package com.cylanix.core.libs.accountfitforplay.ui

import androidx.appcompat.widget.w_2
import androidx.compose.material3.C3_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.E_2
import androidx.compose.ui.graphics.y_2
import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration
import designbuttons.DesignButtons
import app.theme.ThemeColors
import app.compose.ThemeTokens
import designspacing.SpacingTokens
import designtheme.DesignTheme
import brush.x_2
import v0.n0_2

/**
 * Content of the fit-for-play screen. [id] 0 draws the inner column content,
 * any other value draws the full-size container that hosts it.
 */
class FitForPlayContent(
    @JvmField val id: Int,
    @JvmField val texts: EnabledConfiguration,
    @JvmField val onAction: (Any?) -> Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Id 0 draws the inner column content and any other id draws the full-size container. texts
     * and action are copied into locals so both branches and the click handlers capture the same
     * values.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val selectedId = id
        val action = onAction
        val texts = this.texts
        when (selectedId) {
            0 -> {
                val composer = composerArg as Composer
                // Nothing changed and the composer may skip this group
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).A()) {
                    (composer as p_2).R()
                } else {
                    q_2.a
                    val modifier: Modifier = Modifier
                    if (!(1.0f > 0.0)) {
                        w0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is capped at Float.MAX_VALUE, so 1.0 passes through unchanged.
                    val topWeight = n0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    modifier.h0(topWeight)
                    v0.f_2.f(composer, topWeight)
                    val painter = io.sentry.config.a_2.C(2131231023, composer, 0)
                    val iconModifier = v0.f_2.D(
                        androidx.compose.foundation.layout.b_2.m(modifier, 120f), 0.0f,
                        0.0f, 0.0f, DesignTheme.spacing(composer).extraLarge, 7
                    )
                    h1_2.a(painter, null, iconModifier, y_2.g, composer, 3120, 0)
                    val title = texts.title
                    val titleStyle = DesignTheme.typography(composer).title.style
                    C3_2.b(
                        title, v0.f_2.D(modifier, 0.0f, 0.0f, 0.0f, DesignTheme.spacing(composer).medium, 7), 0L, 0L, null, null,
                        0L, null, E_2.r(x_2.Companion, 3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020
                    )
                    val message = texts.message
                    val messageStyle = DesignTheme.typography(composer).body.style
                    C3_2.b(
                        message, null, 0L, 0L, null, null, 0L, null, x_2(3), 0L, 0, false, 0, 0, null, messageStyle,
                        composer, 0, 0, 65022
                    )
                    if (!(1.0f > 0.0)) {
                        w0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // This uses the same weight of 1.0 as topWeight. The value is built again here
                    // instead of reusing topWeight.
                    v0.f_2.f(composer, n0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                    val positiveCta = texts.positiveCta
                    val positiveModifier = v0.f_2.D(
                        androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), 0.0f,
                        0.0f, 0.0f, DesignTheme.spacing(composer).small, 7
                    )
                    val composerImpl = composer as p_2
                    composerImpl.Y(813739202)
                    val positiveStyle = ButtonStyle(
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).primaryButtonContainer(),
                            DesignTheme.colors(composerImpl).primaryButtonContent(),
                            DesignTheme.colors(composerImpl).primaryButtonBorder(),
                            DesignTheme.colors(composerImpl).primaryButtonIcon()
                        ),
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).primaryButtonPressedContainer(),
                            DesignTheme.colors(composerImpl).primaryButtonPressedContent(),
                            DesignTheme.colors(composerImpl).primaryButtonPressedBorder(),
                            DesignTheme.colors(composerImpl).primaryButtonPressedIcon()
                        )
                    )
                    composerImpl.p(false)
                    composerImpl.Y(-2122086504)
                    // Recreate the click handler only when the callback or the texts change
                    val positiveChanged = composerImpl.f(action) or composerImpl.h(texts)
                    var positiveClick = composerImpl.L()
                    val empty = k_2.b
                    // A handler is also built when the remembered value is still `empty`, so the
                    // first pass always stores one.
                    if (positiveChanged || positiveClick === empty) {
                        // Id 0 here and id 1 for the negative button give each button its own
                        // handler over the same texts and action.
                        positiveClick = FitForPlayButtonClick(0, texts, action)
                        composerImpl.i0(positiveClick)
                    }
                    val onPositiveClick = positiveClick as Function0<*>
                    composerImpl.p(false)
                    DesignButtons.ActionButton(positiveModifier, onPositiveClick, positiveCta, positiveStyle, null, composer, 0)
                    val negativeCta = texts.negativeCta
                    val negativeModifier = v0.f_2.D(
                        androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), 0.0f,
                        0.0f, 0.0f, DesignTheme.spacing(composer).large, 7
                    )
                    composerImpl.Y(1344758130)
                    // Unlike the positive style, this one adds a third color set for the disabled
                    // state. Both the pressed and the disabled sets use neutral() for the
                    // container.
                    val negativeStyle = ButtonStyle(
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).secondaryButtonContainer(),
                            DesignTheme.colors(composerImpl).secondaryButtonContent(),
                            DesignTheme.colors(composerImpl).secondaryButtonBorder(),
                            DesignTheme.colors(composerImpl).secondaryButtonIcon()
                        ),
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).neutral(),
                            DesignTheme.colors(composerImpl).secondaryButtonPressedContent(),
                            DesignTheme.colors(composerImpl).secondaryButtonPressedBorder(),
                            DesignTheme.colors(composerImpl).secondaryButtonPressedIcon()
                        ),
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).neutral(),
                            DesignTheme.colors(composerImpl).secondaryButtonDisabledContent(),
                            DesignTheme.colors(composerImpl).secondaryButtonDisabledBorder(),
                            DesignTheme.colors(composerImpl).secondaryButtonDisabledIcon()
                        )
                    )
                    composerImpl.p(false)
                    composerImpl.Y(-2122073833)
                    // This uses the same change test as the positive button, so both handlers are
                    // rebuilt together whenever action or texts change.
                    val negativeChanged = composerImpl.f(action) or composerImpl.h(texts)
                    var negativeClick = composerImpl.L()
                    if (negativeChanged || negativeClick === empty) {
                        negativeClick = FitForPlayButtonClick(1, texts, action)
                        composerImpl.i0(negativeClick)
                    }
                    val onNegativeClick = negativeClick as Function0<*>
                    composerImpl.p(false)
                    DesignButtons.ActionButton(negativeModifier, onNegativeClick, negativeCta, negativeStyle, null, composer, 0)
                    val footnote = texts.footnote
                    val footnoteStyle = DesignTheme.typography(composer).caption.style
                    C3_2.b(
                        footnote, null, 0L, 0L, null, null, 0L, null, x_2(3), 0L, 0, false, 0, 0, null, footnoteStyle,
                        composer, 0, 0, 65022
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // The same skip test as the id 0 branch, with the operands swapped.
                if ((3 and (changed as Number).toInt()) == 2 && (composer as p_2).A()) {
                    (composer as p_2).R()
                } else {
                    q_2.a
                    val verticalArrangement = v0.k_2.e
                    // A fraction of 1.0 fills all the available space, which makes this the
                    // full-size container.
                    val modifier = androidx.compose.foundation.layout.b_2.d(Modifier, 1.0f)
                    val composerImpl = composer as p_2
                    composerImpl.Y(417434966)
                    val colorsLocal = ThemeTokens.LocalColors
                    val colors = composerImpl.j(colorsLocal) as ThemeColors
                    composerImpl.p(false)
                    // The screen background is applied before the padding, so the padded margin is
                    // filled with that color too.
                    val backgroundModifier = androidx.compose.foundation.i_2.f(modifier, colors.screenBackground(), null, 6)
                    composerImpl.Y(1964850015)
                    val spacing = composerImpl.j(ThemeTokens.LocalSpacingTokens) as SpacingTokens
                    composerImpl.p(false)
                    val paddedModifier = v0.f_2.z(backgroundModifier, spacing.extraLarge)
                    composerImpl.Y(-483455358)
                    val measurePolicy = v0.y_2.a(verticalArrangement, androidx.compose.ui.c_2.o, composerImpl, 54)
                    composerImpl.Y(-1323940314)
                    val compositeKeyHash = androidx.compose.runtime.i_2.t(composerImpl)
                    val localMap = composerImpl.l()
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    val materializer = androidx.compose.ui.layout.x_2.n(paddedModifier)
                    composerImpl.b0()
                    // Insert a new layout node while inserting, otherwise reuse the existing one
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.i_2.K(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.i_2.K(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
                    // The hash is written on insert, or when the remembered value differs from the
                    // current hash, so an unchanged hash is not set again.
                    if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                        androidx.appcompat.view.menu.f_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(I0_2(composerImpl), composerImpl, 0)
                    composerImpl.Y(2058660585)
                    // The array holds exactly one provided value: the content color for everything
                    // inside the column.
                    val providedValues = arrayOfNulls<w_2>(1)
                    val localContentColor = u0_2.a
                    composerImpl.Y(417434966)
                    // The theme colors are read again at this point rather than reusing `colors`.
                    // Both reads use the same local.
                    val contentColors = composerImpl.j(colorsLocal) as ThemeColors
                    composerImpl.p(false)
                    // Text and icons drawn inside inherit neutral() as their content color unless
                    // they set their own.
                    val contentColor = contentColors.neutral()
                    providedValues[0] = localContentColor.a(y_2(contentColor))
                    androidx.compose.runtime.i_2.b(
                        providedValues,
                        N0.f_2.b(1878781413, composerImpl, FitForPlayContent(0, texts, action)),
                        composerImpl,
                        48
                    )
                    E_2.v(composerImpl, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
