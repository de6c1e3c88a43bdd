package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/** Asks the device's root detection ([RootDetectionSource]) whether the device is rooted, as a Single or as a flow. */
internal object EnvironmentDetector {

    fun rootDetectedSingle(context: Context): Single<Boolean> = Single.create(RootDetectionSource<Boolean>(context))

    fun rootDetectedFlow(context: Context): Flow<Boolean> = rootDetectedSingle(context).toFlowable().asFlow()
}
