/*
 * Presents a parameter-value array as a read-only map keyed by parameters, where slots holding
 * AbsentMarker count as missing; lookups index the array by each key's index.
 */
package app.json

import app.reflect.ParameterLike
import java.util.AbstractMap
import java.util.LinkedHashSet

internal class ParameterMap(
    private val parameterKeys: List<ParameterLike>,
    private val parameterValues: Array<Any?>,
) : AbstractMutableMap<ParameterLike, Any?>() {
    override val entries: MutableSet<MutableMap.MutableEntry<ParameterLike, Any?>>
        get() = parameterKeys
            .mapIndexed { i, key -> parameterValues[i]
                .let { value -> AbstractMap.SimpleEntry(key, value) } }
            .filterTo(LinkedHashSet<MutableMap.MutableEntry<ParameterLike, Any?>>()) { it.value !== AbsentMarker }

    /**
     * Assumes key.index lies within parameterValues; an out-of-range index throws.
     */
    override fun containsKey(key: ParameterLike): Boolean = parameterValues[key.index] !== AbsentMarker


    override fun get(key: ParameterLike): Any? {
        return parameterValues[key.index]
            .takeIf { it !== AbsentMarker }
    }

    /**
     * Writes are ignored and always return null.
     */
    override fun put(key: ParameterLike, value: Any?): Any? = null
}
