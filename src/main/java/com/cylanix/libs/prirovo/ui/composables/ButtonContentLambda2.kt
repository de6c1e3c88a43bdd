package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.I0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Content of a custom button: an optional icon followed by a column holding the optional text.
 */
class ButtonContentLambda2(
    val icon: ImageVector?,
    val size: CustomButtonSize,
    val enabled: Boolean,
    val contentColor: Long,
    val style: CustomButtonStyle,
    val text: String?,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Text color states of the style
        val colorStates = style.textColors
        
        // The same skip rule applies here: masked bits of 0x10 plus composer.skipping skip the whole
        // content.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(739951378)
            
            // Icon
            if (icon != null) {
                // The icon uses contentColor only while enabled. When disabled it takes the
                // style's disabled text colour, matching the text below.
                h1_2.b(
                    icon,
                    null,
                    androidx.compose.foundation.layout.b_2.m(
                        v0.f_2.D(
                            Modifier,
                            0.0f,
                            0.0f,
                            size.iconPadding,
                            0.0f,
                            11,
                        ),
                        16.0f,
                    ),
                    if (enabled) {
                        contentColor
                    } else {
                        colorStates.disabled
                    },
                    composer,
                    48,
                    0,
                )
            }
            
            // This runs whether or not the icon was drawn, so Y(739951378) is always balanced.
            composer.endReplaceGroup()
            composer.startReplaceGroup(-483455358)
            
            // Column content
            val columnPolicy = v0.y_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48,
            )
            
            composer.startReplaceGroup(-1323940314)
            val compositeKeyHash = androidx.compose.runtime.i_2.t(composer)
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.f_2.b
            val materializer = androidx.compose.ui.layout.x_2.n(Modifier)
            
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            
            androidx.compose.runtime.i_2.K(composer, columnPolicy, androidx.compose.ui.node.f_2.f)
            androidx.compose.runtime.i_2.K(composer, localMap, androidx.compose.ui.node.f_2.e)
            
            val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.appcompat.view.menu.f_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            
            materializer.invoke(I0_2(composer), composer, 0)
            composer.startReplaceGroup(2058660585)
            composer.startReplaceGroup(1319691213)
            
            // Text
            if (text != null) {
                // This follows the same colour rule as the icon: contentColor while enabled,
                // style.textColors.disabled otherwise.
                CasedText(
                    text,
                    null,
                    if (enabled) {
                        contentColor
                    } else {
                        colorStates.disabled
                    },
                    androidx.compose.ui.graphics.vector.E_2.r(p1.x_2.Companion, 3),
                    0,
                    false,
                    0,
                    0,
                    null,
                    size.textStyle,
                    size.textCase,
                    composer,
                    0,
                    0,
                    498,
                )
            }
            
            // The order mirrors the openings: the text section's p(false), then an empty Y/p pair,
            // then p(false) for Y(2058660585), p(true) for b0, and the two remaining Y calls.
            composer.endReplaceGroup()
            composer.startReplaceGroup(1319702305)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
