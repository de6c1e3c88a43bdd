package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of `omni/feature-config`: the feature flags that the server turns on or off. */
class FeatureConfigResponse
