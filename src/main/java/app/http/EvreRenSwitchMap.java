/*
 * Builds, once at class load, an int table indexed by the ordinal of the api_data enum p_2, in
 * which each entry gives the case number a switch over that enum jumps to. Two further tables
 * sized from EnumOrdinals.values(2) are filled the same way in the same block.
 */
package app.http;

import com.evreren.mobile_sdk.api_data.p_2;

import app.enums.EnumOrdinals;

public abstract class EvreRenSwitchMap {

    /**
     * Ordinal lookup table used by switches over the EvreRen api_data enum.
     */
    public static final int[] $SwitchMap$com$evreren$mobile_sdk$api_data$p_2;

    static {
        int[] firstMap = new int[EnumOrdinals.values(2).length];
        try {
            firstMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Sized from p_2.values(), so the table has one slot per constant of the enum.
        int[] apiDataMap = new int[p_2.values().length];
        try {
            // Each step maps ordinal i to case i+1: ordinal 0 gives case 1 and ordinal 10 gives
            // case 11. Any slot left unset stays 0, which matches no case.
            apiDataMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            apiDataMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        // Only this table is published, and it is assigned after all of its slots are filled.
        $SwitchMap$com$evreren$mobile_sdk$api_data$p_2 = apiDataMap;
        int[] secondMap = new int[EnumOrdinals.values(2).length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
