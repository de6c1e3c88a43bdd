/*
 * Supplies CombinedConsentViewModel through a Koin factory, so each request builds a fresh
 * instance: three constructor arguments come from the request's parameters, while the repository
 * and one further dependency come from the container.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.di

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun combinedConsentModule(): Module = module {
    factory { params ->
        val repository: IncodeWelcomeRepository = get()
        // The consent and the two handlers come from the caller's parameters
        CombinedConsentViewModel(
            params.get(),
            params.get(),
            params.get(),
            repository,
            get(),
        )
    }
}
