/*
 * Keeps a map of retained values plus three flags; clearAll walks any list values, then empties
 * the map and leaves the flags as they were.
 */
package app.cache

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

class RetainedValueHolder : Retainable {
    internal var isDirty = false
    internal var isRetained = false

    /**
     * isActive starts true, while both other flags start false.
     */
    internal var isActive = true

    internal val values: MutableScatterMap<Any, Any> = MutableScatterMap()

    fun clearAll() {
        values.forEachValue {
            // Walks each stored list without acting on its elements.
            (it as? MutableObjectList<Any>)?.forEach { _ -> }
        }

        values.clear()
    }
}
