package app.regions;

import com.cylanix.libs.coremodules.regions.data.RegionData;

import java.util.List;

import kotlin.collections.M_2;
import kotlin.collections.z_2;

/**
 * Fixed region lists, built once when the class loads. Each entry holds a code, a display name, a
 * country code, false, and M_2.d().
 */
public abstract class RegionCatalog {
    public static final List canadianRegions;
    public static final List usRegions;

    static {
        // Entries keep the order written here. Besides states, the list has DC and PR and two
        // codes that are not state abbreviations, MR and FD, so code lookups must not assume every
        // entry is a state.
        List usList = z_2.i(new RegionData("CO", "Colorado", "US", false, M_2.d()), new RegionData("WV", "West Virginia", "US", false, M_2.d()), new RegionData("IN", "Indiana", "US", false, M_2.d()), new RegionData("NJ", "New Jersey", "US", false, M_2.d()), new RegionData("PA", "Pennsylvania", "US", false, M_2.d()), new RegionData("IL", "Illinois", "US", false, M_2.d()), new RegionData("IA", "Iowa", "US", false, M_2.d()), new RegionData("TN", "Tennessee", "US", false, M_2.d()), new RegionData("VA", "Virginia", "US", false, M_2.d()), new RegionData("MI", "Michigan", "US", false, M_2.d()), new RegionData("AZ", "Arizona", "US", false, M_2.d()), new RegionData("CT", "Connecticut", "US", false, M_2.d()), new RegionData("NY", "New York", "US", false, M_2.d()), new RegionData("LA", "Louisiana", "US", false, M_2.d()), new RegionData("WY", "Wyoming", "US", false, M_2.d()), new RegionData("MR", "Mohegan Reservation (Connecticut)", "US", false, M_2.d()), new RegionData("KS", "Kansas", "US", false, M_2.d()), new RegionData("MD", "Maryland", "US", false, M_2.d()), new RegionData("OH", "Ohio", "US", false, M_2.d()), new RegionData("MA", "Massachusetts", "US", false, M_2.d()), new RegionData("FD", "Contoso Internal", "US", false, M_2.d()), new RegionData("KY", "Kentucky", "US", false, M_2.d()), new RegionData("VT", "Vermont", "US", false, M_2.d()), new RegionData("NC", "North Carolina", "US", false, M_2.d()), new RegionData("DC", "District of Columbia", "US", false, M_2.d()), new RegionData("PR", "Puerto Rico", "US", false, M_2.d()));
        usRegions = usList;
        // Only Alberta and Ontario are listed for Canada, under the country code "CA".
        canadianRegions = z_2.i(new RegionData("AB", "Alberta", "CA", false, M_2.d()), new RegionData("ON", "Ontario", "CA", false, M_2.d()));
    }
}
