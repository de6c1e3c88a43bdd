package umwrappers

/**
 * The unified-module wrappers that need a start call before their plugins are registered, each
 * given as its start function, run in the order given.
 */
class UMWrappers(private val setups: List<() -> Unit>) {

    fun setup() {
        setups.forEach { it() }
    }
}
