/*
 * Stores a map of strings to nullable strings in a single Room column as JSON text using Moshi,
 * and parses it back.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MapConverter {
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val mapOfStringsAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java))

    @TypeConverter
    @JvmStatic
    fun mapToString(map: Map<String, String?>): String {
        return mapOfStringsAdapter.toJson(map)
    }

    @TypeConverter
    @JvmStatic
    fun stringToMap(data: String): Map<String, String?> {
        // A JSON literal null gives an empty map instead of null. Text that is not valid JSON
        // makes Moshi throw.
        return mapOfStringsAdapter.fromJson(data) ?: mapOf()
    }
}
