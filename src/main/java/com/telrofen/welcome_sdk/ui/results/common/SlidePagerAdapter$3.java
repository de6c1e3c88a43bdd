/*
 * Holds a table mapping each ResultTab ordinal to a fixed case number from 1 to 4, used to switch
 * on ResultTab by ordinal. The order is GOV_VALIDATION, ID_VALIDATION, LIVENESS, FACE_RECOGNITION.
 * Each entry is set in its own try, so a constant missing at run time leaves its slot at 0 and
 * class initialisation still completes.
 */
package com.telrofen.welcome_sdk.ui.results.common;

final class SlidePagerAdapter$3 {
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$results$common$SlidePagerAdapter$ResultTab;

    static {
        // Sized from values() so every ordinal has a slot; any tab not listed below reads 0.
        $SwitchMap$com$incode$welcome_sdk$ui$results$common$SlidePagerAdapter$ResultTab = new int[SlidePagerAdapter.ResultTab.values().length];
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$results$common$SlidePagerAdapter$ResultTab[SlidePagerAdapter.ResultTab.GOV_VALIDATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$results$common$SlidePagerAdapter$ResultTab[SlidePagerAdapter.ResultTab.ID_VALIDATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$results$common$SlidePagerAdapter$ResultTab[SlidePagerAdapter.ResultTab.LIVENESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$results$common$SlidePagerAdapter$ResultTab[SlidePagerAdapter.ResultTab.FACE_RECOGNITION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
