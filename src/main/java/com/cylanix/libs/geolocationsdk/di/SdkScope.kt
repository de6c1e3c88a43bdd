/*
 * Dagger scope that keeps one instance per marked binding per component.
 */
package com.cylanix.libs.geolocationsdk.di

import androidx.annotation.Keep
import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
@Keep
annotation class SdkScope
