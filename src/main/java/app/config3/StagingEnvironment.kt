package app.config3

/**
 * The staging (cert) environment.
 */
class StagingEnvironment : Environment2() {
    /**
     * Holds no state, so every instance is the same environment.
     */
    override fun equals(other: Any?) = other is StagingEnvironment

    override fun hashCode() = toString().hashCode()

    override fun toString() = "Staging"
}
