/*
 * Signs the combined consents held in a CombinedConsentEntity as a sync task and stores the
 * outcome against that entity. getSource sends the entity's language consent id and consent map to
 * the welcome repository. A successful response becomes a SUCCESS result, and any other response
 * becomes an ERROR result. onResult saves a result under the entity's id through the delayed
 * onboarding repository. The task reports itself as skipped when the entity is already marked
 * synced.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.httpinterceptors.FunctionDispatcher
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.ResponseParserFunction
import com.telrofen.welcome_sdk.data.local.delayed.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.internal.operators.completable.d_2
import io.reactivex.internal.operators.observable.d1
import io.reactivex.internal.operators.single.f_2
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleSource

/**
 * The settings entity supplies both the request data and the id under which the result is saved,
 * so one instance serves exactly one stored consent.
 */
class ConsentSyncRepository(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val resultStore: DelayedOnboardingRepository,
    private val settings: CombinedConsentEntity
) : SyncTask<CombinedConsentResult> {

    /**
     * Read once when the object is built; since the entity's fields are vals, isSkipped keeps
     * returning the same answer for the life of this task.
     */
    private val synced = settings.isSynced

    /**
     * A response whose isSuccess is false still produces a value, an ERROR result, rather than a
     * failed Single.
     */
    override fun getSource(): Single<out CombinedConsentResult> {
        val request = welcomeRepository.signCombinedConsent(
            ConsentInfo(settings.languageConsentId, settings.consents)
        )
        // Maps the sign response to a success or error result
        val toResult = FunctionDispatcher({ status: ResponseSuccess ->
            if (status.isSuccess()) {
                // Only this path passes a third argument and leaves the error null.
                Single.just(CombinedConsentResult(ResultCode.SUCCESS, null, true))
            } else {
                Single.just(
                    CombinedConsentResult(
                        ResultCode.ERROR,
                        IncodeGenericError("Exception occurred while signing consents")
                    )
                )
            }
        }, 14)
        // A failure is turned into an error result
        return d1(f_2(request, toResult, 0), ResponseParserFunction(7), null)
    }

    /**
     * The save call sits inside a lambda, so the store is reached only when that lambda is
     * invoked, not when onResult returns.
     */
    override fun onResult(data: CombinedConsentResult): Completable =
        d_2({ saveCompletableStatic(this, data) }, 0)

    override fun isSkipped(): Boolean = synced

    override fun completeSync(): Completable = SyncTask.SyncCompletables.buildCompletable(this)

    /**
     * applyFunction needs function to return a SingleSource; any other non-null value makes the
     * cast throw ClassCastException.
     */
    companion object {

        /**
         * Builds the source that saves the consent result for the entity of [repository].
         */
        @JvmStatic
        fun saveCompletableStatic(
            repository: ConsentSyncRepository,
            result: CombinedConsentResult
        ): CompletableSource =
            repository.resultStore.saveCombinedConsentResult(result, repository.settings.id)

        /**
         * Creates the error [CombinedConsentResult] for the given [Throwable].
         */
        @JvmStatic
        fun Throwable.errorResult(): CombinedConsentResult =
            CombinedConsentResult(ResultCode.ERROR, this)

        /**
         * Applies [function] to this object.
         */
        @JvmStatic
        fun Any.applyFunction(function: (Any) -> Any?): SingleSource<*> =
            function(this) as SingleSource<*>
    }
}
