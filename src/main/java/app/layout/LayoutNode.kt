/*
 * Base for layout nodes that carry two sizes and a kind. Subclasses lay out their children and
 * supply a key for each global index. The kind chooses how toString renders the node.
 */
package app.layout

import androidx.compose.runtime.O0_2
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c_2
import id.Spec
import ui.chatfeed.lambda.LinkActionUseCase

abstract class LayoutNode(
    val primarySize: Int = 0,
    val secondarySize: Int = 0
) {
    // Selects the toString form: 0 gives the simple class name.
    var kind: Int = 0

    constructor(primarySize: Int, secondarySize: Int, kind: Int, marker: Byte) : this(primarySize, secondarySize) {
        this.kind = kind
    }

    companion object {
        /**
         * Sums both sizes into the Spec, so sizes 3 and 2 give 5.
         */
        fun combinedSpec(node: LayoutNode) = Spec(node.primarySize + node.secondarySize, 1, 1, 0.toByte())
        fun defaultSpec() = Spec(0, 1, 1, 0.toByte())
    }

    abstract fun layoutChildren(
        scrollingCompositionBuilder: ComposeHolder,
        container: c_2,
        scrollState: O0_2,
        userInputListener: LinkActionUseCase,
        context: LayoutContext
    )

    abstract fun getKey(globalIndex: Int): Any?

    open fun createInfo(parent: ComposeHolder): a_2? = null

    /**
     * Any nonzero kind falls back to the default Any text. An anonymous class has no simple name,
     * so it gives "".
     */
    override fun toString(): String = when (kind) {
        0 -> this::class.simpleName ?: ""
        else -> super.toString()
    }
}
