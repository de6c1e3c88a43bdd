/*
 * Implements DropdownAdapter's lock and unlock as no-ops and offers two shared instances; rethrow
 * never returns normally.
 */
package app.ui.layout

class NoOpLock : DropdownAdapter {
    fun rethrow(e: Throwable): RuntimeException {
        throw e
    }

    override fun lock() {
    }

    override fun unlock() {
    }

    companion object {
        @JvmField
        val first: NoOpLock = NoOpLock()

        @JvmField
        val second: NoOpLock = NoOpLock()
    }
}
