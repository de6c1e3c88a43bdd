package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.SdkComponents
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan.IdScanRequest
import io.reactivex.MaybeSource
import java.util.Random
import kotlin.jvm.functions.Function1

/**
 * Represents a transformation function that takes an [IdScanEntity] object and returns a [MaybeSource].
 * This class builds the idScan request from the repository, the local database and the entity.
 *
 * @param idScanItem The [IdScanEntity] object that represents the idScan request.
 * @return A [MaybeSource] for the idScan request.
 */
public class OnboardingRequestFactory(
    private val outer: OnboardingFlowController,
    private val componentProvider: SdkComponents
) : Function1<IdScanEntity, MaybeSource<*>> {

    /**
     * Builds the idScan request and returns a MaybeSource for it.
     *
     * @param idScanItem The [IdScanEntity] object that represents the idScan request.
     * @return A [MaybeSource] for the idScan request.
     */
    fun buildFlow(idScanItem: IdScanEntity): MaybeSource<*> {
        val repository = outer.getRepository()
        val database = componentProvider.getDatabase()
        // The repository comes from the controller and the database from the component provider;
        // both are fetched again on every call.
        val request = IdScanRequest(repository, database, idScanItem)
        return io.reactivex.internal.operators.maybe.i_2(request)
    }

    /**
     * Invokes the buildFlow() function with the provided idScanItem.
     *
     * @param p1 The idScanItem object to be passed to buildFlow().
     * @return A MaybeSource for the idScan request.
     */
    override fun invoke(p1: IdScanEntity): MaybeSource<*> = buildFlow(p1)


    public companion object {
        @JvmField
        public var idCounter: Int = 0
        @JvmField
        public var idCache: Int = 0

        // Returns a cached random value, refreshed once every 9970576 calls.
        @JvmStatic
        public fun nextId(): Int {
            // Calls 0, 9970576 and 19941152 draw a new random value; every call between them
            // returns the cached one. The first call always draws, because the counter starts at
            // 0.
            val id = idCounter % 9970576

            // After Int overflow the counter turns negative; a new value is still drawn only when
            // it is an exact multiple of 9970576.
            idCounter += 1

            if (id != 0) {
                return idCache
            }
            // A new Random instance is created for each refresh.
            idCache = Random().nextInt()
            return idCache
        }
    }
}
