/*
 * Presents a read-only window of one of two source list types, with kind recording which
 * constructor ran so that get and subList cast the source back. Indices are relative to offset and
 * bounded by length.
 */
package app.view

import app.collections.BackingList

class SubListView : AbstractList<Any?> {
    val source: AbstractList<*>
    val length: Int
    val offset: Int
    val kind: Int

    constructor(source: BackingList, offset: Int, end: Int) {
        kind = 0
        this.source = source
        this.offset = offset
        // Throws IndexOutOfBoundsException unless 0 ≤ offset ≤ end ≤ source size; offset 2 and end
        // 5 on a size-6 source give length 3.
        java.util.Objects.checkFromToIndex(offset, end, source.size)
        length = end - offset
    }

    constructor(source: kotlinx.collections.immutable.implementations.immutableList.a_2, offset: Int, end: Int) {
        kind = 1
        this.source = source
        this.offset = offset
        java.util.Objects.checkFromToIndex(offset, end, source.size)
        length = end - offset
    }

    override val size: Int
        get() = when (kind) {
            0 -> length
            else -> length
        }

    override fun get(index: Int): Any? = when (kind) {
        0 -> {
            java.util.Objects.checkIndex(index, length)
            (source as BackingList).get(offset + index)
        }
        else -> {
            java.util.Objects.checkIndex(index, length)
            (source as kotlinx.collections.immutable.implementations.immutableList.a_2).get(offset + index)
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> = when (kind) {
        0 -> {
            java.util.Objects.checkFromToIndex(fromIndex, toIndex, length)
            // Nested views add the current offset and read the source directly, so a view at
            // offset 2 asked for subList(1, 3) covers source indices 3 to 5.
            SubListView(source as BackingList, fromIndex + offset, toIndex + offset)
        }
        else -> {
            java.util.Objects.checkFromToIndex(fromIndex, toIndex, length)
            SubListView(
                source as kotlinx.collections.immutable.implementations.immutableList.a_2,
                fromIndex + offset,
                toIndex + offset
            )
        }
    }
}
