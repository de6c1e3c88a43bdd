package ui.button

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.E_2
import androidx.compose.ui.layout.x_2
import v0.y_2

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
        // The previous output is kept only when the changed bits masked with 0x11 equal 16 and the
        // composer check passes. Any other combination emits the column again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            q_2.a
            val composerImpl = composer
            composerImpl.startReplaceGroup(-1121112183)
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = y_2.a(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 48)
            composerImpl.startReplaceGroup(-1323940314)
            val keyHash = i_2.t(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = androidx.compose.ui.node.f_2.b
            val content = x_2.n(modifier)
            composerImpl.startReusableNode()
            // The factory is used only when S is set; the other branch calls l0 with no factory.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            i_2.K(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f)
            i_2.K(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
            val setKeyHash = androidx.compose.ui.node.f_2.g
            // The key hash is written only when S is set or the stored value differs from keyHash,
            // so an unchanged hash causes no write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                androidx.appcompat.view.menu.f_2.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            content.invoke(I0_2(composerImpl), composerImpl, 0)
            composerImpl.startReplaceGroup(2058660585)
            composerImpl.startReplaceGroup(1358354319)
            val label = this.label
            // A null label still emits the column, just empty.
            if (label != null) {
                // Of the text colour states only normal is read, and highlightColor replaces it
                // while highlighted is true.
                val color = if (highlighted) highlightColor else colors.textColors.normal
                val textStyle = size.textStyle
                com.fasterxml.uuid.a_2.b(label, null, color, E_2.r(p1.x_2.Companion, 3), 0, false, 0, 0, null, textStyle, composerImpl, 0, 498)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1358363800)
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
    }
}
