/*
 * Holds, per JSON property, its name, adapter, target property, optional constructor parameter and
 * index.
 */
package app.json

import app.reflect.ParameterLike
import app.reflect.Property1Like
import com.squareup.moshi.JsonAdapter

internal data class Binding(
    val jsonName: String,
    val adapter: JsonAdapter<Any?>,
    val property: Property1Like,
    val parameter: ParameterLike?,
    val propertyIndex: Int
)
