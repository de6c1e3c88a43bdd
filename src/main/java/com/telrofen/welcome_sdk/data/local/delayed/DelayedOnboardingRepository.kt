/*
 * Keeps delayed-onboarding combined consent state in a local database, reaching every table
 * through DAOs from one database object and returning RxJava types for callers to subscribe to.
 * Creating an entry adds an empty consent row, reads a key-value entry and looks up a flow id,
 * then links all three in a flow-modules row. Later writes find that consent row again in three
 * steps: consent id to flow id, flow id plus the combined-consent key to a data id, then data id
 * to the row, which is updated through copy.
 */
package com.telrofen.welcome_sdk.data.local.delayed

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingKey
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import io.reactivex.internal.operators.maybe.d_2
import io.reactivex.internal.operators.maybe.f_2
import io.reactivex.internal.operators.single.g_2
import io.reactivex.internal.operators.single.h_2
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

internal class DelayedOnboardingRepository(
    val database: DelayedOnboardingDatabase
) {

    fun findById(moduleIndex: Long): Maybe<CombinedConsentEntity> =
        database.combinedConsentDao().findById(moduleIndex)

    /**
     * The empty consent row is inserted as part of the zip, so it exists before the linking
     * flow-modules row is written.
     */
    fun loadCombinedConsent(consentId: Long, moduleIndex: Int): Completable {
        val single0 = database.combinedConsentDao().insert(CombinedConsentEntity())
        val single1 = queryValue(OnboardingKey.COMBINED_CONSENT.value())
        val single2 = database.onboardingDao().findFlowId(consentId)
        // Single.zip emits once, after all three sources succeed; if any one fails, the zip fails
        // too.
        val zipped = Single.zip(single0, single1, single2) { c: Long, s: String, l: Long -> Triple(c, s, l) }
        // The first value is the Long from the consent insert, the second the key-value text and
        // the third the flow id, whatever the local names below say.
        return g_2(zipped) { triple: Triple<Long, String, Long> ->
            val flowConfigId = triple.first
            val moduleTypeName = triple.second
            val moduleId = triple.third
            // The flow id goes in as the second argument, the stored text as the third and the
            // insert result as the fourth, with 0L first and moduleIndex last.
            submitOnboarding(
                FlowModulesEntity(0L, moduleId, moduleTypeName, flowConfigId, moduleIndex)
            )
        }
    }

    // Finds the combined consent row linked to the onboarding and stores the given data in it.
    fun saveOnboardingEntry(
        consentId: Long,
        data: CombinedConsentEntity
    ): Completable {
        val flowId = database.onboardingDao().findFlowId(consentId)
        val consentRowId = h_2(flowId) { id: Long ->
            database.flowModulesDao().findDataId(id, OnboardingKey.COMBINED_CONSENT.value())
        }
        val consent = f_2(consentRowId, { id: Long -> database.combinedConsentDao().findById(id) }, 0)
        // Only consentKey and consentValue are taken from data, and accepted is forced to true;
        // every other field, including the row id, keeps its stored value.
        return d_2(consent) { entity: CombinedConsentEntity ->
            database.combinedConsentDao().update(
                entity.copy(consentKey = data.consentKey, consentValue = data.consentValue, accepted = true)
            )
        }
    }

    fun saveConsentResult(
        result: CombinedConsentResult,
        consentId: Long
    ): Completable {
        // Stores the result code by its name and the error as text.
        val consentResult = CombinedConsentResultEntity(
            grpcCode = result.resultCode.name,
            exceptionAsString = result.error.toString()
        )
        val insertCompletable = database.combinedConsentResultDao().insert(consentResult)
        // syncAllowed is set only after the result row is inserted. Here consentId is resolved
        // through the flow id to the linked combined consent row.
        return g_2(insertCompletable) { _: Long ->
            val flowId = database.onboardingDao().findFlowId(consentId)
            val consentRowId = h_2(flowId) { id: Long ->
                database.flowModulesDao().findDataId(id, OnboardingKey.COMBINED_CONSENT.value())
            }
            val consent = f_2(consentRowId, { id: Long -> database.combinedConsentDao().findById(id) }, 0)
            // Only syncAllowed changes; all other columns of the consent row stay as loaded.
            d_2(consent) { entity: CombinedConsentEntity ->
                database.combinedConsentDao().update(entity.copy(syncAllowed = true))
            }
        }
    }

    /**
     * The key-value lookup is turned into a Single so it can take part in the zip in
     * loadCombinedConsent.
     */
    private fun queryValue(title: String): Single<String> =
        io.reactivex.internal.operators.flowable.i_2(database.keyValueDao().getValue(title), 1)

    private fun submitOnboarding(entity: FlowModulesEntity): Completable =
        database.flowModulesDao().insert(entity)
}
