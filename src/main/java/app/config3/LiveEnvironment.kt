package app.config3

/**
 * The live environment.
 */
class LiveEnvironment : Environment2() {
    /**
     * Holds no state, so every instance is the same environment.
     */
    override fun equals(other: Any?) = other is LiveEnvironment

    override fun hashCode() = toString().hashCode()

    override fun toString() = "Live"
}
