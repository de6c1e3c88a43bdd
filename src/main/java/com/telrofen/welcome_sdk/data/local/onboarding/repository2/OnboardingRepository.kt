/*
 * Stores and updates selfie-scan onboarding data in a local database through RxJava streams built
 * over the DAOs of DelayedOnboardingDatabase. submitSelfieScan creates a record plus a scan task
 * tied to the session's onboarding id. updateScanResult walks from session to task to record and
 * writes the response onto that record. computeMatchStatus saves a scan entity and then updates
 * the matching record. The companion holds two counters, shared by every instance and stepped
 * modulo 128 by most methods, and a dispatch routine that routes two-element argument arrays to
 * helper routines.
 */
package com.telrofen.welcome_sdk.data.local.onboarding.repository2

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.MissingVideoStreamingDependencyException
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SelfieScanTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records.OnboardingRecord
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload.SelfieScanEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMode
import com.telrofen.welcome_sdk.data.remote.beans.SelfieScanResult
import com.telrofen.welcome_sdk.ui.email_address.SelectorCodes

import io.reactivex.internal.operators.maybe.d_2
import io.reactivex.internal.operators.maybe.f_2
import io.reactivex.internal.operators.single.g_2
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource

/**
 * The database is the only instance state, and companion helpers reach into it through a
 * repository passed in an argument array.
 */
class OnboardingRepository(private val database: DelayedOnboardingDatabase) {

    /**
     * Builds a SelfieScanEntity from the response, inserts it, then looks up the record with
     * itemId and saves an updated copy of it. The inserted row id is ignored.
     */
    fun computeMatchStatus(response: SelfieScanResult, itemId: Long): Completable {
        // Strictly greater than 0.5: a score of 0.5 gives false and 0.51 gives true.
        val isMatch = response.score() > 0.5
        val args = arrayOf<Any?>(response)
        val selector = MissingVideoStreamingDependencyException.selectorValue()
        // The same dispatch call with the same constants decides the final branch of
        // computeConsent, so a response labelled "ERROR" here is one whose value() computeConsent
        // would reach for, unless an earlier check returns first.
        val findResult = if (SelfieScanResult.dispatch(
                MissingVideoStreamingDependencyException.selectorValue(), args, -1204581233, 1204581234, selector,
                MissingVideoStreamingDependencyException.selectorValue(),
                MissingVideoStreamingDependencyException.selectorValue()
            ) as Boolean
        ) "ERROR" else "SUCCESS"
        // Can be null when none of computeConsent's checks match, and the entity receives it as
        // is.
        val consent = computeConsent(response)
        val entity = SelfieScanEntity(itemId, isMatch, findResult, consent)
        val inserted: Single<Long> = database.selfieScanResultDao().insert(entity)
        // Runs once the insert emits, so the record update is chained after the entity row and
        // never runs before it.
        val afterInsert: (Long) -> CompletableSource = { _: Long ->
            val record: Maybe<*> = database.onboardingRecordDao().findById(itemId)
            val markDone: (OnboardingRecord) -> CompletableSource = { current ->
                database.onboardingRecordDao()
                    .update(OnboardingRecord.copyOf(current, 0L, null, null, null, false, true, 31))
            }
            d_2(record, FunctionAdapter(markDone, 0))
        }
        // The insert Single and the afterInsert adapter are handed to g_2, and its result is the
        // Completable returned to the caller.
        return g_2(inserted, FunctionAdapter(afterInsert, 2))
    }

    /**
     * Returns the record lookup for itemId unchanged. The counter updates around it do not affect
     * the returned Maybe.
     */
    fun loadItem(itemId: Long): Maybe<*> {
        // Keeps the counter in 0..127. For example, flowState 120 gives (120 + 103) % 128 = 95.
        flowToken = (flowState + 103) % 128
        val item = database.onboardingRecordDao().findById(itemId)
        val step = flowToken + 99
        flowState = step % 128
        if (step % 2 != 0) {
            val unused = 81 / 0
        }
        return item
    }

    /**
     * Private entry point for writing a SelfieScanTask. Used by submitSelfieScan once the record
     * id, module name and session id are known.
     */
    private fun insertSelfieScan(task: SelfieScanTask): Completable {
        val step = flowToken + 1
        flowState = step % 128
        val parity = step % 2
        val dao = database.selfieScanTaskDao()
        if (parity != 0) {
            dao.insert(task)
            throw NullPointerException()
        }
        return dao.insert(task)
    }

    /**
     * Zips three lookups: the new record id, the module name for the selfie-scan key, and the
     * session's onboarding id. It then inserts one SelfieScanTask holding them and the scan type.
     */
    fun submitSelfieScan(itemId: Long, scanType: Int): Completable {
        val recordDao = database.onboardingRecordDao()
        val mode = CaptureMode.AUTO
        // The new record starts with id 0, no stored response or values, AUTO capture mode and
        // both flags false.
        val recordId: Single<Long> = recordDao.insert(OnboardingRecord(0L, null, null, mode, false, false))
        // The array holds the repository and the key in the [repository, key] shape that
        // resolveFindByKey reads. The constants match those used by findByKey.
        val args = arrayOf<Any?>(this, OnboardingModule.SELFIE_SCAN.key)
        val selector = SelectorCodes.selectorValue()
        @Suppress("UNCHECKED_CAST")
        val moduleName = dispatch(
            SelectorCodes.selectorValue(), SelectorCodes.selectorValue(), selector, 2112399442,
            SelectorCodes.selectorValue(), -2112399440, args
        ) as Single<String>
        // itemId is used here as the key into the session table, not as the record id.
        val sessionId: Single<Long> = database.sessionDao().getOnboardingId(itemId)
        val factory: (Long, String, Long) -> Triple<Long, String, Long> = ::Triple
        // Single.zip waits for all three sources, and buildTriple keeps their order: record id,
        // module name, session id.
        val zipped = Single.zip(recordId, moduleName, sessionId) { first: Long, second: String, third: Long ->
            buildTriple(factory, first, second, third)
        }
        // Task id is passed as 0. The task field order is session id, module name, record id, scan
        // type, which differs from the triple's order.
        val toTask: (Triple<Long, String, Long>) -> CompletableSource = { triple ->
            val recordIdValue = triple.first
            val moduleNameValue = triple.second
            val sessionIdValue = triple.third
            insertSelfieScan(SelfieScanTask(0L, sessionIdValue, moduleNameValue, recordIdValue, scanType))
        }
        // The zipped Single and the toTask adapter are handed to g_2, which yields the returned
        // Completable.
        val result = g_2(zipped, FunctionAdapter(toTask, 1))
        flowState = (flowToken + 5) % 128
        return result
    }

    /**
     * Chains three lookups: session onboarding id, then the selfie-scan task id within it, then
     * the record with that id. It then stores response and values on the record; values may be
     * null and is passed through as given.
     */
    fun updateScanResult(itemId: Long, response: String, values: Map<String, Float>?): Completable {
        val database = this.database
        val sessionId: Single<Long> = database.sessionDao().getOnboardingId(itemId)
        // Looks up by the session id and the SELFIE_SCAN module key, so a session with no such
        // task gives nothing to chain on.
        val findModule: (Long) -> MaybeSource<*> = { id ->
            database.selfieScanTaskDao().findIdByModule(id, OnboardingModule.SELFIE_SCAN.key)
        }
        val moduleLookup = io.reactivex.internal.operators.single.h_2(sessionId, FunctionAdapter(findModule, 3))
        val loadRecord: (Long) -> MaybeSource<*> = { id -> database.onboardingRecordDao().findById(id) }
        // The id passed on here comes from the task lookup, so the record is found through the
        // task rather than by itemId.
        val recordLookup = f_2(moduleLookup, FunctionAdapter(loadRecord, 4), 0)
        // Unlike computeMatchStatus, this copy carries the response string and the values map,
        // with the first flag true and the second false.
        val saveResult: (OnboardingRecord) -> CompletableSource = { record ->
            database.onboardingRecordDao()
                .update(OnboardingRecord.copyOf(record, 0L, response, values, null, true, false, 41))
        }
        val completable = d_2(recordLookup, FunctionAdapter(saveResult, 5))
        flowToken = (flowState + 35) % 128
        return completable
    }

    /**
     * Resolves a module key to its name as a Single<String>. It uses the same dispatch call as
     * submitSelfieScan, whose array matches resolveFindByKey's [repository, key] layout.
     */
    private fun findByKey(key: String): Single<String> {
        val args = arrayOf<Any?>(this, key)
        val selector = SelectorCodes.selectorValue()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            SelectorCodes.selectorValue(), SelectorCodes.selectorValue(), selector, 2112399442,
            SelectorCodes.selectorValue(), -2112399440, args
        ) as Single<String>
    }

    companion object {
        // Counters stepped on every call; their parity decides the branches below.
        private var flowState = 0
        private var flowToken = 1

        /**
         * These five public wrappers take value before function and forward to private helpers
         * that take function first. Two of them go straight to a_2.j, and two go through dispatch.
         */
        @JvmStatic
        fun toCompletable(value: Any?, function: Function1<Any?, Any?>): CompletableSource {
            return invokeToCompletable(function, value)
        }

        @JvmStatic
        fun asCompletable(value: Any?, function: Function1<Any?, Any?>): CompletableSource {
            return callToCompletable(function, value)
        }

        @JvmStatic
        fun dispatchMaybe(value: Any?, function: Function1<Any?, Any?>): MaybeSource<*> {
            return dispatchToMaybe(function, value)
        }

        @JvmStatic
        fun dispatchCompletable(value: Any?, function: Function1<Any?, Any?>): CompletableSource {
            return dispatchToCompletable(function, value)
        }

        @JvmStatic
        fun toMaybe(value: Any?, function: Function1<Any?, Any?>): MaybeSource<*> {
            return invokeToMaybe(function, value)
        }

        // Picks the target from the mixed arguments: 1 applies a function, 2 looks up by key, else a maybe.
        @JvmStatic
        fun dispatch(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, sixth: Int, args: Array<Any?>): Any? {
            // The three masks are bitwise mixes of third, fourth and sixth. They feed, together
            // with the other integers, into the a_2 calls that produce the selector.
            val maskLow = (sixth.inv() or fourth).inv() or (sixth or third).inv()
            val inverted = fourth.inv()
            val maskMid = (inverted or third).inv() or sixth
            val maskHigh = (third or fourth).inv() or ((inverted or third.inv()).inv() or sixth)
            val partial = com.google.android.datatransport.runtime.a_2.A(
                fifth, -1840598144, -737137436 * second + (fourth + sixth + first)
            )
            val selector = com.google.android.datatransport.runtime.a_2.c(
                partial, -447283200,
                fifth * 1320834432 + (second * -1820396076 + (first * 1252407325
                        + (maskHigh * 994 + (maskMid * 1988 + (maskLow * -994 + (sixth * 1252405337 + (fourth * 1252406331 + 1981669868))))))),
                1511325696,
                -1593638912 * partial + (-1946157056 * fifth + (1335885824 * second + (-1423441920 * first + (-723770934 * maskHigh
                        + (-1447541868 * maskMid + (723770934 * maskLow + (24099949 * sixth + (-699670985 * fourth - 818937856))))))))
            )
            // Any selector other than 1 or 2 falls through to resolveMaybe, so an unexpected value
            // is treated as the maybe case.
            if (selector != 1) {
                if (selector != 2) {
                    return resolveMaybe(args)
                }
                return resolveFindByKey(args)
            }
            // In this branch args must be [Function1, value]. A different layout fails at the
            // casts.
            @Suppress("UNCHECKED_CAST")
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            flowToken = (flowState + 59) % 128
            val result = com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as CompletableSource
            flowState = (flowToken + 123) % 128
            return result
        }

        /**
         * Passes the function and value to a_2.j and casts the result to CompletableSource,
         * stepping both counters around the call.
         */
        private fun invokeToCompletable(function: Function1<Any?, Any?>, value: Any?): CompletableSource {
            flowToken = (flowState + 27) % 128
            val result = com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as CompletableSource
            flowState = (flowToken + 79) % 128
            return result
        }

        private fun callToCompletable(function: Function1<Any?, Any?>, value: Any?): CompletableSource {
            flowToken = (flowState + 15) % 128
            val result = com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as CompletableSource
            flowState = (flowToken + 59) % 128
            return result
        }

        /**
         * Builds the [function, value] array and routes it through dispatch instead of calling
         * a_2.j directly.
         */
        private fun dispatchToCompletable(function: Function1<Any?, Any?>, value: Any?): CompletableSource {
            val args = arrayOf<Any?>(function, value)
            val selector = SelectorCodes.selectorValue()
            return dispatch(
                SelectorCodes.selectorValue(), SelectorCodes.selectorValue(), selector, 1771460442,
                SelectorCodes.selectorValue(), -1771460441, args
            ) as CompletableSource
        }

        /**
         * Same array layout as dispatchToCompletable but with other constants, and the result is
         * cast to MaybeSource.
         */
        private fun dispatchToMaybe(function: Function1<Any?, Any?>, value: Any?): MaybeSource<*> {
            val args = arrayOf<Any?>(function, value)
            val selector = SelectorCodes.selectorValue()
            return dispatch(
                SelectorCodes.selectorValue(), SelectorCodes.selectorValue(), selector, 1361289245,
                SelectorCodes.selectorValue(), -1361289245, args
            ) as MaybeSource<*>
        }

        /**
         * Steps flowToken from flowState before the a_2.j call. For example, flowState 0 gives
         * step 15 and flowToken 15.
         */
        private fun invokeToMaybe(function: Function1<Any?, Any?>, value: Any?): MaybeSource<*> {
            val step = flowState + 15
            flowToken = step % 128
            if (step % 2 == 0) {
                com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as MaybeSource<*>
                throw NullPointerException()
            }
            return com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as MaybeSource<*>
        }

        /**
         * Expects args as [OnboardingRepository, String key]. It returns the module-name lookup
         * wrapped in i_2, which callers cast to Single<String>.
         */
        private fun resolveFindByKey(args: Array<Any?>): Any {
            val repository = args[0] as OnboardingRepository
            val key = args[1] as String
            val step = flowToken + 121
            flowState = step % 128
            val result: io.reactivex.internal.operators.flowable.i_2
            if (step % 2 != 0) {
                // The lookup reads the module DAO of the repository taken from args, not of any
                // instance held by the companion.
                val lookup: Maybe<*> = repository.database.moduleDao().findName(key)
                result = io.reactivex.internal.operators.flowable.i_2(lookup, 1)
                val unused = 25 / 0
            } else {
                val lookup: Maybe<*> = repository.database.moduleDao().findName(key)
                result = io.reactivex.internal.operators.flowable.i_2(lookup, 1)
            }
            val next = flowState + 37
            flowToken = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Expects [Function1, value], passes both to a_2.j and casts the result to MaybeSource.
         */
        private fun resolveMaybe(args: Array<Any?>): Any {
            @Suppress("UNCHECKED_CAST")
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            flowToken = (flowState + 121) % 128
            val result = com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as MaybeSource<*>
            val step = flowToken + 91
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Invokes the factory with the three zipped values in order. With ::Triple this gives
         * Triple(first, second, third).
         */
        private fun buildTriple(
            factory: (Long, String, Long) -> Triple<Long, String, Long>,
            first: Long,
            second: String,
            third: Long
        ): Triple<Long, String, Long> {
            val step = flowToken + 57
            flowState = step % 128
            val triple: Triple<Long, String, Long>
            if (step % 2 != 0) {
                triple = factory.invoke(first, second, third)
                val unused = 65 / 0
            } else {
                triple = factory.invoke(first, second, third)
            }
            flowState = (flowToken + 63) % 128
            return triple
        }

        /**
         * Maps a scan response to a code string, checking conditions in a fixed order so that the
         * first match wins. For example, a response both accepted and denied yields "101".
         */
        private fun computeConsent(response: SelfieScanResult): String? {
            // With a threshold of 0 or less this check is skipped, whatever the pending state.
            if (IncodeWelcome.getInstance().internalConfig.threshold > 0.0f && !response.isPending) {
                val step = flowToken + 85
                flowState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return "100"
            }
            // Only reached when the threshold check did not apply, or when the response is
            // pending.
            if (response.isAccepted) {
                flowState = (flowToken + 95) % 128
                return "101"
            }
            val args = arrayOf<Any?>(response)
            val selector = MissingVideoStreamingDependencyException.selectorValue()
            // A dispatch on the response with its own constants; a true result gives "102".
            if (SelfieScanResult.dispatch(
                    MissingVideoStreamingDependencyException.selectorValue(), args, -1515007327, 1515007327, selector,
                    MissingVideoStreamingDependencyException.selectorValue(),
                    MissingVideoStreamingDependencyException.selectorValue()
                ) as Boolean
            ) {
                return "102"
            }
            if (response.isDenied) {
                return "103"
            }
            // Skipped is checked after denied, so a response that is both yields "103".
            if (response.isSkipped) {
                flowState = (flowToken + 61) % 128
                return "104"
            }
            val errorArgs = arrayOf<Any?>(response)
            val errorSelector = MissingVideoStreamingDependencyException.selectorValue()
            // Same constants as the "ERROR" check in computeMatchStatus. When true, the code is
            // the text of response.value().
            if (SelfieScanResult.dispatch(
                    MissingVideoStreamingDependencyException.selectorValue(), errorArgs, -1204581233, 1204581234,
                    errorSelector, MissingVideoStreamingDependencyException.selectorValue(),
                    MissingVideoStreamingDependencyException.selectorValue()
                ) as Boolean
            ) {
                val step = flowState + 9
                flowToken = step % 128
                if (step % 2 == 0) {
                    val text = response.value().toString()
                    val unused = 6 / 0
                    return text
                }
                return response.value().toString()
            }
            // No check matched, so the consent stored with the entity is null.
            return null
        }
    }
}
