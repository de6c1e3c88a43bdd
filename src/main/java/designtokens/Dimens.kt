package designtokens

import designspacing.SpacingTokens

/** The design system's fixed sizes, in dp, outside a composition. */
object Dimens {
    /** The spacing between a screen's parts: the design system's medium step. */
    val spacing: Float = SpacingTokens().medium
}
