/*
 * Finds the document scan tied to a flow config by querying the flow modules DAO with that config
 * id and the value of the DOCUMENT_SCAN onboarding key.
 */
package com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingKey
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents.DocumentScanEntity
import io.reactivex.MaybeSource

internal class FindDocumentScan(private val database: DelayedOnboardingDatabase) :
    (Long) -> MaybeSource<DocumentScanEntity> {

    /**
     * The argument is a flow config id, not a scan id as in FindById.
     */
    override fun invoke(flowConfigId: Long): MaybeSource<DocumentScanEntity> =
        database.flowModulesDao().findDocumentScan(flowConfigId, OnboardingKey.DOCUMENT_SCAN.value)

}
