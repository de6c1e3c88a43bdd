package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import androidx.annotation.Keep as KeepMarker

@KeepMarker
@Keep
class OnboardingConfigV2 {

    @KeepMarker
    class OnboardingConfigBuilderV2
}
