package app.visibility

/**
 * A named access level. [isPublicApi] tells whether members at this level are part of the public
 * API. [normalize] gives the level that this one counts as; by default the level itself.
 */
abstract class ConfigProvider protected constructor(
    val name: String,
    val isPublicApi: Boolean,
) {
    open val displayName: String
        get() = name

    open fun normalize(): ConfigProvider = this

    final override fun toString(): String = displayName
}
