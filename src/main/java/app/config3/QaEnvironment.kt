package app.config3

/**
 * The QA environment.
 */
class QaEnvironment : Environment2() {
    /**
     * Holds no state, so every instance is the same environment.
     */
    override fun equals(other: Any?) = other is QaEnvironment

    override fun hashCode() = toString().hashCode()

    override fun toString() = "Qa"
}
