package com.telrofen.welcome_sdk.ui.id_capture.di

import org.koin.dsl.module

import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import org.koin.core.module.Module

/**
 * Callers always get a module, so they need not check the camera dependency themselves.
 */
object IdCaptureModuleProvider {

    // Without the camera dependency an empty module is provided instead
    fun optionalIdCaptureModule(): Module = if (IncodeCameraProvider.doesCameraDependencyExist()) {
        idCaptureModule()
    } else module { }
}
