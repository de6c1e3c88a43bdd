/*
 * Koin module that builds PermissionViewModel, taking most of its dependencies from the container.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun permissionOnboardingModule() = module {
    // A new EventTracker is built for each view model, and its modules come from the parameter
    // passed when the view model is requested.
    viewModel { params ->
        PermissionViewModel(
            getDeviceMarker = get(),
            screenStateHolder = get(),
            activityActionsHandler = get(),
            permissionChecker = get(),
            // Modules must be passed as a definition parameter
            eventTracker = EventTracker(repository = get(), screenStateHolder = get(), modules = params.get()),
            internalConfig = get(),
        )
    }
}
