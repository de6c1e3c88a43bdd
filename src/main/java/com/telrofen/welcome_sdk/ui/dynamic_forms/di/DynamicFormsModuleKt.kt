/*
 * Koin module for dynamic forms. Each request builds a new DynamicFormsViewModel from two
 * caller-supplied parameters plus dependencies from the graph. The default phone country code is
 * read once from the application context and then shared.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.utils.RegionUtils
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun dynamicFormsModule() = module {
    // Callers pass DynamicForms first, then ActivityActionsHandler, because parameters are matched
    // by position.
    factory<DynamicFormsViewModel> { (dynamicForms: DynamicForms, actions: ActivityActionsHandler) ->
        DynamicFormsViewModel(
            actions,
            dynamicForms,
            repository = get(),
            phoneNumberCodes = get(),
            phoneNumberUtil = get(),
            defaultPhoneCountryCode = get(named("defaultCountryCode"))
        )
    }

    // As a single, the region lookup runs on first use and is cached afterwards.
    single(named("defaultCountryCode")) {
        val countryCode = RegionUtils.getRegionCode(androidContext().applicationContext)
        countryCode
    }
}
