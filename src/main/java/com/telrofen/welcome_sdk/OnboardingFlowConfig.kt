package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import androidx.annotation.Keep as KeepMarker

@KeepMarker
@Keep
class OnboardingFlowConfig {
    @KeepMarker
    class Builder
}
