/*
 * Pairs a module key with its parsed configuration and builds that pair from a JSON object.
 * Equality and hashing use both key and configuration, so the configuration type's own equals
 * decides whether two modules match. Parsing checks the key against the [Modules] enum names
 * before it builds any configuration.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject

internal class Module(val key: String, val configuration: ModuleConfiguration) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Module) return false

        if (key != other.key) return false
        if (configuration != other.configuration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + configuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Module(key=$key, configuration=$configuration)"
    }

    companion object ModuleParser {
        /** Returns null when the "key" value matches no known [Modules] entry. */
        fun parse(json: JSONObject): Module? {
            val key = json.optString("key")
            // Matching is exact and case-sensitive against enum constant names, so "abc" would not
            // find a constant named ABC.
            val module = Modules.values().find { it.name == key }
            // A missing or non-object "configuration" falls back to an empty JSONObject, so
            // ModuleConfiguration.parse gets a non-null object for every known key.
            val configJson = json.optJSONObject("configuration") ?: JSONObject()
            return if (module != null) {
                // The raw key string is stored, and it equals module.name at this point.
                Module(key, ModuleConfiguration.parse(module, configJson))
            } else {
                null
            }
        }
    }
}
