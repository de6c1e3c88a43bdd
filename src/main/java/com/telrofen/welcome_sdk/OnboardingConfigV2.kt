/*
 * Declares an empty config class and nested builder, both kept with annotations.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import app.helpers.KeepMarker

@KeepMarker
@Keep
class OnboardingConfigV2 {

    @KeepMarker
    class OnboardingConfigBuilderV2
}
