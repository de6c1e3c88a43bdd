package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Content type of a list item; reads the item and always yields null.
 */
class ListItemAccessor(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still runs, so an out-of-range index throws instead of returning null.
        items[index]
        return null
    }
}
