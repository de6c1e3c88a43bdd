/*
 * Reads the current theme colors through the composer and packs eight of them into a
 * CustomButtonSize. The reads happen inside a replaceable group that is opened and closed within
 * the call.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import theme.CameraUtils;

import app.support.util.AppsflyerDeepLinkResult;

public final class ThemeFactory {

    public static CustomButtonSize rememberThemeColors(Composer composer) {
        Composer composerImpl = composer;
        // Must be matched by endReplaceGroup before returning; the key is a fixed constant for
        // this call site.
        composerImpl.startReplaceGroup(-644493603);
        boolean compositionMarker = ComposerKt.isTraceInProgress();
        // Pressed colors go through toColor, while base and state colors are used directly; the
        // disabled state color fills both of the last two slots.
        CustomButtonSize customButtonSize = new CustomButtonSize(CameraUtils.getColors(composerImpl).primary.base, AppsflyerDeepLinkResult.toColor(CameraUtils.getColors(composerImpl).primary.pressed), CameraUtils.getColors(composerImpl).secondary.base, AppsflyerDeepLinkResult.toColor(CameraUtils.getColors(composerImpl).secondary.pressed), CameraUtils.getStateColors(composerImpl).hover, CameraUtils.getStateColors(composerImpl).active, CameraUtils.getStateColors(composerImpl).disabled, CameraUtils.getStateColors(composerImpl).disabled);
        composerImpl.endReplaceGroup();
        return customButtonSize;
    }
}
