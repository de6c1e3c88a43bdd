/*
 * Holds an id and a name as private values and gives them value semantics: two instances are
 * equal, hash alike and print alike exactly when both strings match.
 */
package com.telrofen.welcome_sdk.data.remote.beans

internal class FlowIndexItem(private val id: String, private val name: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowIndexItem) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Folds both string hashes with multiplier 31, so swapping id and name usually yields a
        // different hash.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlowIndexItem(id=$id, name=$name)"
    }
}
