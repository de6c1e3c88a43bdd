/*
 * Action that carries one selected RegionData; equality and hash depend only on that data, so two
 * actions for the same region are equal and hash alike.
 */
package com.cylanix.libs.coremodules.regions.ui

import com.cylanix.libs.coremodules.regions.data.RegionData

class RegionSelectedAction(
    val regionData: RegionData
) : RegionSelectorAction() {
    /**
     * Equal only to another RegionSelectedAction whose regionData is equal; other action types
     * never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionSelectedAction) return false

        if (regionData != other.regionData) return false

        return true
    }

    override fun hashCode(): Int {
        return regionData.hashCode()
    }

    override fun toString(): String {
        return "RegionSelected(regionData=$regionData)"
    }
}
