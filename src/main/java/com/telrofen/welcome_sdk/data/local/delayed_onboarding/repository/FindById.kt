/*
 * Wraps a lookup of one document scan by its id as a function value, so it can be passed straight
 * to an RxJava operator.
 */
package com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents.DocumentScanEntity
import io.reactivex.MaybeSource

internal class FindById(private val database: DelayedOnboardingDatabase) :
    (Long) -> MaybeSource<DocumentScanEntity> {

    /**
     * The Maybe from the DAO is returned unchanged.
     */
    override fun invoke(it: Long): MaybeSource<DocumentScanEntity> =
        database.documentScanDao().findById(it)

}
