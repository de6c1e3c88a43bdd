/*
 * Packs three Compose pieces into one Function3, selected by variant, with a shared instance of
 * each in the companion. Variant 0 adds a 1.6 dp circular border in BorderColors.DefaultColor to a
 * modifier. Variant 1 renders a full-width row holding a Divider, and any other variant adds a
 * circular background in the theme's background color. The arguments arrive untyped and are cast
 * in each branch, so callers must pass a Modifier or ColumnScope first, a Composer second and a
 * Number third. The modifier branches return the new Modifier, while the content branch returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import borders.BorderColors
import com.cylanix.libs.prirovo.ui.composables.utils.ModifierUtils
import locals.ThemeLocals
import app.theme.ThemeColors

/**
 * Composable lambda whose behaviour is selected by [variant].
 */
class ComposableModifierLambda(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each shared instance fixes one variant. The when in invoke treats 2 and every value other
     * than 0 and 1 alike, as the background branch.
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
     * The third argument is cast to Number in every branch, so a non-numeric value throws
     * ClassCastException even where its value is otherwise unused.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The change bits are never checked here, so this branch never skips and rebuilds
                // the bordered modifier on every call.
                composer.startReplaceGroup(-748214629)
                // The default color is a Long value and becomes a Color through toULong below.
                val color = BorderColors.DefaultColor
                // composer.endReplaceGroup() runs only after the border modifier is built, pairing with the
                // Y call above.
                modifier.border(
                    Dp(1.6f),
                    Color(color.toULong()),
                    CircleShape,
                ).also { composer.endReplaceGroup() }
            }

            // This is the content branch: it emits a row node with a Divider inside, and the
            // ColumnScope receiver itself is not read.
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The body is skipped via composer.skipToGroupEnd() only when the masked bits are exactly 0x10
                // and composer.skipping holds. For example, 0x10 skips, but 0x11, 0x01 and 0x00 run the
                // body.
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(417434966)
                    // The theme colors come from the LocalColors composition local inside a small
                    // group of their own. They are read the same way again for the Divider below.
                    val colors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                    composer.endReplaceGroup()
                    // The row modifier starts from an empty Modifier and gets the theme's divider
                    // color through ModifierUtils.withColor. It then fills the full available
                    // width, since the fraction is 1.0.
                    val modifier = ModifierUtils.withColor(Modifier, colors.divider()).fillMaxWidth(1.0f)
                    composer.startReplaceGroup(693286680)
                    // Children are laid out from start to end and aligned to the top of the row.
                    val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
                    // The node is emitted the same way as the column in ButtonContentLambda2, but
                    // with the row policy and this modifier.
                    composer.startReplaceGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifier
                    composer.startReusableNode()
                    // composer.inserting chooses k(nodeFactory) over l0(). Both paths then set the row
                    // policy and locals below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written when composer.inserting is true or the stored L() value differs
                    // from compositeKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier built above is materialized against this composer and set on
                    // the row node.
                    Updater<ComposeUiNode>(composer).set(composer.materialize(materializer), ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(2058660585)
                    composer.startReplaceGroup(417434966)
                    val dividerColors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                    composer.endReplaceGroup()
                    // The composer is passed through so that the Divider composes as a child of
                    // this row node.
                    Divider(
                        40,
                        48,
                        dividerColors.divider(),
                        composer,
                    )
                    // Groups close in reverse order of opening: the children group, then the node,
                    // then the layout group and finally the row group.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
                // This branch returns Unit, unlike the two modifier branches.
                Unit
            }

            else -> {
                // This is the background branch, reached for variant 2 and for every variant other
                // than 0 and 1.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The outer group stays open until the background modifier is built, and the also
                // block closes it just before the value is returned.
                composer.startReplaceGroup(905254746)
                composer.startReplaceGroup(417434966)
                val bgColors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                composer.endReplaceGroup()
                // The background uses the same CircleShape as the border branch, so the two can
                // line up when both are applied.
                modifier.background(
                    Color(bgColors.background().toULong()),
                    CircleShape,
                ).also { composer.endReplaceGroup() }
            }
        }
}
