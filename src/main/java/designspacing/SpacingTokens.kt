package designspacing

/**
 * The design system's spacing steps, in dp.
 */
data class SpacingTokens(
    val small: Float = 8f,
    val medium: Float = 16f,
    val large: Float = 24f,
    val extraLarge: Float = 32f,
)
