/*
 * Builds fixed lists of regions once, when the class loads: one list for the United States and one
 * for Canada. Nothing in the class changes them after that.
 */
package app.regions;

import com.cylanix.libs.coremodules.regions.data.RegionData;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

/**
 * Fixed region lists, built once when the class loads. Each entry holds a code, a display name, a
 * country code, false, and MapsKt.emptyMap().
 */
public abstract class RegionCatalog {
    /**
     * Holds 2 entries, Alberta and Ontario, with country code CA.
     */
    public static final List canadianRegions;
    /**
     * Holds 26 entries with country code US. Besides states, it includes the District of Columbia,
     * Puerto Rico, a Mohegan Reservation entry with code MR, and an internal entry with code FD.
     */
    public static final List usRegions;

    static {
        // The entries keep the order written here, which is not alphabetical, so a caller that
        // needs sorted regions must sort them itself. No code repeats.
        List usList = CollectionsKt.listOf(new RegionData("CO", "Colorado", "US", false, MapsKt.emptyMap()), new RegionData("WV", "West Virginia", "US", false, MapsKt.emptyMap()), new RegionData("IN", "Indiana", "US", false, MapsKt.emptyMap()), new RegionData("NJ", "New Jersey", "US", false, MapsKt.emptyMap()), new RegionData("PA", "Pennsylvania", "US", false, MapsKt.emptyMap()), new RegionData("IL", "Illinois", "US", false, MapsKt.emptyMap()), new RegionData("IA", "Iowa", "US", false, MapsKt.emptyMap()), new RegionData("TN", "Tennessee", "US", false, MapsKt.emptyMap()), new RegionData("VA", "Virginia", "US", false, MapsKt.emptyMap()), new RegionData("MI", "Michigan", "US", false, MapsKt.emptyMap()), new RegionData("AZ", "Arizona", "US", false, MapsKt.emptyMap()), new RegionData("CT", "Connecticut", "US", false, MapsKt.emptyMap()), new RegionData("NY", "New York", "US", false, MapsKt.emptyMap()), new RegionData("LA", "Louisiana", "US", false, MapsKt.emptyMap()), new RegionData("WY", "Wyoming", "US", false, MapsKt.emptyMap()), new RegionData("MR", "Mohegan Reservation (Connecticut)", "US", false, MapsKt.emptyMap()), new RegionData("KS", "Kansas", "US", false, MapsKt.emptyMap()), new RegionData("MD", "Maryland", "US", false, MapsKt.emptyMap()), new RegionData("OH", "Ohio", "US", false, MapsKt.emptyMap()), new RegionData("MA", "Massachusetts", "US", false, MapsKt.emptyMap()), new RegionData("FD", "Contoso Internal", "US", false, MapsKt.emptyMap()), new RegionData("KY", "Kentucky", "US", false, MapsKt.emptyMap()), new RegionData("VT", "Vermont", "US", false, MapsKt.emptyMap()), new RegionData("NC", "North Carolina", "US", false, MapsKt.emptyMap()), new RegionData("DC", "District of Columbia", "US", false, MapsKt.emptyMap()), new RegionData("PR", "Puerto Rico", "US", false, MapsKt.emptyMap()));
        usRegions = usList;
        // Each final field is assigned exactly once in this block, US first, before any code can
        // read them.
        canadianRegions = CollectionsKt.listOf(new RegionData("AB", "Alberta", "CA", false, MapsKt.emptyMap()), new RegionData("ON", "Ontario", "CA", false, MapsKt.emptyMap()));
    }
}
