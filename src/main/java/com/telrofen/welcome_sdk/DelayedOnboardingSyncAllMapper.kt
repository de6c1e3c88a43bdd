package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenterModule
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

/**
 * Represents the conversion logic for synchronizing all delayed onboarding items.
 *
 * @param delayedOnboardingItems The collection of delayed onboarding items to be synchronized.
 * @return A single source emitted after the synchronization process.
 */
internal class DelayedOnboardingSyncAllMapper(
  private val outer: OnboardingFlowController
) : Function1<List<DelayedOnboardingEntity>, SingleSource<*>> {

  /**
   * Synchronizes all delayed onboarding items.
   *
   * @param delayedOnboardingItems The collection of delayed onboarding items to be synchronized.
   */
  fun syncAll(delayedOnboardingItems: List<DelayedOnboardingEntity>): SingleSource<*> {
    // Captured before syncing; SyncRetryPredicate compares it with the synced-session count, and
    // invokeSingleOuter receives the same value.
    val expectedCount = delayedOnboardingItems.size
    // Items sync one at a time in list order; the first error stops the rest of the list before
    // the predicate runs.
    val syncCompletable = Observable.fromIterable(delayedOnboardingItems)
      .concatMapCompletable(DelayedOnboardingItemSyncMapper(outer))
      .onErrorComplete(SyncRetryPredicate(expectedCount, outer))
    // getSessions() is read while the chain is assembled, not when the dispatched Completable is
    // subscribed.
    val args = arrayOf<Any?>(outer.getSessions())
    val seed = BaseValidationPresenterModule.nextSeed()
    val seed1 = BaseValidationPresenterModule.nextSeed()
    // Indirect call; the integer arguments select the target.
    return syncCompletable
      .andThen(
        Session.dispatch(BaseValidationPresenterModule.nextSeed(), BaseValidationPresenterModule.nextSeed(), seed1, seed, 997693854, args, -997693851) as Completable
      )
      .andThen(outer.invokeSingleOuter(expectedCount))
  }

  override fun invoke(p1: List<DelayedOnboardingEntity>): SingleSource<*> = syncAll(p1)
}
