package com.cylanix.libs.geolocationsdk.di

import javax.inject.Qualifier

/** The context of the app that uses the SDK. */
@Qualifier
annotation class ConsumingAppcontext

/** The device id as an attribute provider. */
@Qualifier
annotation class NamedDeviceIDProvider
