package com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository

import io.reactivex.CompletableSource

internal class FetchById(private val repository: DelayedOnboardingRepository,
                         private val id: Long) : (Long) -> CompletableSource {

    // Marks the document scan stored under [id] as completed; the passed value is not used.
    override fun invoke(it: Long): CompletableSource =
        repository.database.documentScanDao().findById(id).flatMapCompletable {
            // Only isCompleted changes. Every other field is copied from the stored row before it
            // is saved again.
            repository.database.documentScanDao().save(it.copy(isCompleted = true))
        }

}
