package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.I0_2
import androidx.compose.ui.Modifier
import borders.BorderColors
import com.cylanix.libs.prirovo.ui.composables.utils.ModifierUtils
import locals.ThemeLocals
import app.theme.ThemeColors
import v0.B_2

/**
 * Composable lambda whose behaviour is selected by [variant].
 */
class ComposableModifierLambda(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * These are shared instances for variants 0, 1 and 2. Any variant other than 0 or 1 behaves
     * like 2.
     */
    companion object {
        @JvmField
        val BorderModifier = ComposableModifierLambda(0)

        @JvmField
        val CardContent = ComposableModifierLambda(1)

        @JvmField
        val BackgroundModifier = ComposableModifierLambda(2)
    }

    /**
     * The arguments are a modifier or scope, a composer and the changed flags, and a wrong type
     * throws ClassCastException. Variants 0 and 2 return a Modifier, while variant 1 returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-748214629)
                val color = BorderColors.DefaultColor
                // composer.endReplaceGroup() runs only after the border modifier is built, pairing with the
                // Y call above.
                androidx.compose.foundation.i_2.h(
                    1.6f,
                    color,
                    modifier,
                    y0.e_2.a,
                ).also { composer.endReplaceGroup() }
            }

            1 -> {
                val scope = p1 as B_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The body is skipped via composer.skipToGroupEnd() only when the masked bits are exactly 0x10
                // and composer.skipping holds. For example, 0x10 skips, but 0x11, 0x01 and 0x00 run the
                // body.
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(417434966)
                    // Each LocalColors read sits between Y(417434966) and p(false), so keep that
                    // pair around it.
                    val colors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                    composer.endReplaceGroup()
                    val modifier = androidx.compose.foundation.layout.b_2.e(
                        ModifierUtils.withColor(Modifier, colors.divider()),
                        1.0f,
                    )
                    composer.startReplaceGroup(693286680)
                    val rowPolicy = v0.F0_2.a(
                        Arrangement.Start,
                        Alignment.Top,
                        composer,
                        48,
                    )
                    composer.startReplaceGroup(-1323940314)
                    val compositeKeyHash = androidx.compose.runtime.i_2.t(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    val materializer =
                        androidx.compose.ui.layout.x_2.n(modifier)
                    composer.startReusableNode()
                    // composer.inserting chooses k(nodeFactory) over l0(). Both paths then set the row
                    // policy and locals below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.i_2.K(composer, rowPolicy, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.i_2.K(composer, localMap, androidx.compose.ui.node.f_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
                    // The hash is written when composer.inserting is true or the stored L() value differs
                    // from compositeKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        androidx.appcompat.view.menu.f_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(I0_2(composer), composer, 0)
                    composer.startReplaceGroup(2058660585)
                    composer.startReplaceGroup(417434966)
                    val dividerColors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                    composer.endReplaceGroup()
                    Divider(
                        40,
                        48,
                        dividerColors.divider(),
                        composer,
                    )
                    // These four calls pair, in reverse order, with Y(693286680), Y(-1323940314),
                    // b0() and Y(2058660585). Only the b0 pairing takes true, so add or remove
                    // them together.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
                Unit
            }

            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(905254746)
                composer.startReplaceGroup(417434966)
                val bgColors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                composer.endReplaceGroup()
                // Applies the theme background colour to the incoming modifier. p(false)
                // afterwards pairs with Y(905254746).
                androidx.compose.foundation.i_2.g(
                    modifier,
                    bgColors.background(),
                    y0.e_2.a,
                ).also { composer.endReplaceGroup() }
            }
        }
}
