package com.telrofen.welcome_sdk.ui.face_match

import org.koin.dsl.module

/**
 * Defines the Koin dependencies for the face match screen: the view model and its view state generator.
 */
fun faceMatchModule() = module {
    // Each resolution builds a new view model; the two params come from the caller's parametersOf.
    factory { params ->
        FaceMatchViewModel(
            get(),
            get(),
            get(),
            params.get(),
            get(),
            params.get()
        )
    }
    factory { FaceMatchViewStateGenerator(get()) }
}
