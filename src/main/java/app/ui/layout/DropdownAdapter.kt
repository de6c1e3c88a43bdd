package app.ui.layout

/**
 * A lock that its holder takes and releases around a guarded section.
 */
interface DropdownAdapter {
    fun lock()

    fun unlock()
}
