/*
 * Turns an (index, item) function into an index-only one by looking up items[index]; an index
 * outside the list throws.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

class ItemActionLambda(
    private val action: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return action(index, items[index])
    }
}
