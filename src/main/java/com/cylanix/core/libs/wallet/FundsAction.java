/*
 * Marker interface with no members, implemented by DepositRoute, WithdrawRoute and
 * TopUpFundsRoute.
 */
package com.cylanix.core.libs.wallet;

public interface FundsAction {
}
