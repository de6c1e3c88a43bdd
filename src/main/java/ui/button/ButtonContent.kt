/*
 * Emits a button's label column by driving the Composer directly. Each invoke either skips
 * unchanged content or opens nested replace groups and creates or reuses one layout node. It then
 * sets the node's measure policy, composition locals, key hash and modifier, and optionally emits
 * a Text. Every start call must be closed by its matching end call in reverse order, or the
 * composition's group structure breaks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.button

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Content of a button: a column that shows the optional label.
 */
internal class ButtonContent(
    val size: ButtonSize,
    val highlighted: Boolean,
    val highlightColor: Long,
    val colors: ButtonStyle,
    val label: String?
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the change flags and the composer both allow skipping, the previous output is kept
        // and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            isTraceInProgress()
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1121112183)
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-483455358)
            val modifier = Modifier
            // Children stack from the top and are centred horizontally within the column.
            val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally)
            composerImpl.startReplaceGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val content = modifier
            composerImpl.startReusableNode()
            // During first insertion a new node is built from the factory; on recomposition the
            // node already in this slot is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied on insertion or when it differs from the remembered one, so
            // an unchanged hash causes no node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(composerImpl.materialize(content), ComposeUiNode.SetModifier)
            composerImpl.startReplaceGroup(2058660585)
            composerImpl.startReplaceGroup(1358354319)
            val label = this.label
            // A null label leaves the column empty.
            if (label != null) {
                // Highlighting replaces the style's normal text colour with highlightColor; either
                // Long is read as a packed Color value through toULong.
                val color = if (highlighted) highlightColor else colors.textColors.normal
                val textStyle = size.textStyle
                (@Composable { Text(label, color = Color(color.toULong()), textAlign = TextAlign.Center, style = textStyle) } as (Composer, Int) -> Unit)(composerImpl, 0)
            }
            // Closes the label group whether or not a Text was emitted, so the group structure is
            // the same for null and non-null labels.
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1358363800)
            composerImpl.endReplaceGroup()
            // The remaining ends mirror the openings: this closes the group opened before the
            // label group, endNode pairs with startReusableNode, and the last two close the groups
            // opened before the node.
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
    }
}
