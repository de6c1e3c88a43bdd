/*
 * Emits the inner content of a custom button by making Compose runtime calls directly. Inside a
 * row scope it first draws an optional 16 dp icon. It then builds a column layout node, with top
 * arrangement and centered children, that holds the optional cased text. The icon and the text
 * both take contentColor when enabled and the style's disabled text color otherwise. The button
 * size supplies the icon's end padding, the text style and the text case. Every start call on the
 * composer has a matching end call in reverse order, which keeps the group structure balanced
 * across compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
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
    /**
     * The rowScope argument is not read, because the emitted icon and column simply become
     * children of the caller's row. The changed argument carries the caller's change bits and only
     * decides whether the body may be skipped.
     */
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
            // The icon has its own replace group, so the icon switching between null and non-null
            // does not shift the keys of the column group that follows.
            composer.startReplaceGroup(739951378)
            
            // Icon
            if (icon != null) {
                // Both candidates are Long color values, which are turned into a Color through
                // toULong below; with enabled false the tint is the disabled state whatever
                // contentColor holds.
                val iconTint = if (enabled) {
                        contentColor
                    } else {
                        colorStates.disabled
                    }
                (@Composable {
                    // The icon has a null content description and a fixed size of 16 dp. Its end
                    // padding comes from size.iconPadding in dp, so 8f leaves 8 dp between the
                    // icon and the text column.
                    Icon(icon, null, Modifier.padding(end = Dp(size.iconPadding)).size(Dp(16.0f)), Color(iconTint.toULong()))
                } as (Composer, Int) -> Unit)(composer, 48)
            }
            
            composer.endReplaceGroup()
            // This group wraps the whole column layout and is closed by the last endReplaceGroup
            // in this branch.
            composer.startReplaceGroup(-483455358)
            
            // Column content
            val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally)
            
            // The key hash, the composition locals and the node factory are read before the node
            // starts, because they describe the node that is created or reused.
            composer.startReplaceGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            // The column carries no modifier of its own, so the empty Modifier chain is what gets
            // materialized below.
            val materializer = Modifier
            
            // A reusable node must later be closed by endNode, and only after all of its children
            // have been emitted.
            composer.startReusableNode()
            // While inserting, a new node is built from the factory. On recomposition the existing
            // node is reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            
            // Updater.set writes a value only on insert or when it differs from the value last
            // stored for this node, so recompositions with the same policy and locals leave the
            // node alone.
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // This follows the same write-only-on-change pattern as Updater.set, written out for
            // the compound key hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            
            // materialize resolves composed modifiers against this composer before the result is
            // set on the node.
            Updater<ComposeUiNode>(composer).set(composer.materialize(materializer), ComposeUiNode.SetModifier)
            // Two nested groups wrap the column's children, and the inner one guards the
            // conditional text.
            composer.startReplaceGroup(2058660585)
            composer.startReplaceGroup(1319691213)
            
            // Text
            if (text != null) {
                val textColor = if (enabled) {
                        contentColor
                    } else {
                        colorStates.disabled
                    }
                (@Composable {
                    // The text is centered and takes its style and letter case from the button
                    // size.
                    CasedText(text, color = Color(textColor.toULong()), textAlign = TextAlign.Center, style = size.textStyle, textCase = size.textCase)
                } as (Composer, Int) -> Unit)(composer, 0)
            }
            
            // After the text group, an empty group is opened and closed at once.
            composer.endReplaceGroup()
            composer.startReplaceGroup(1319702305)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // Closing mirrors opening: the children groups come first, then the node, then the
            // layout group and finally the column group.
            composer.endNode()
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
