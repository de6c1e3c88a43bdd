package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

/**
 * Implementation of the [Comparator] interface for [FlowModulesEntity] objects, used to compare
 * two modules based on their order values.
 */
internal class DelayedOnboardingItemComparator : Comparator<FlowModulesEntity> {
  /**
   * Compares two [FlowModulesEntity] objects.
   *
   * @param first The first module to be compared.
   * @param second The second module to be compared.
   * @return int Returns a negative integer, zero, or a positive integer as the first order
   * value is less than, equal to, or greater than the second order value.
   */
  public override fun compare(first: FlowModulesEntity, second: FlowModulesEntity): Int = compareValues(first.getOrder(), second.getOrder())
}
