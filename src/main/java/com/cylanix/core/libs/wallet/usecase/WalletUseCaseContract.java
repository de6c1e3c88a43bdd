/*
 * Declares WalletUseCaseContract as an interface with no methods.
 */
package com.cylanix.core.libs.wallet.usecase;

public interface WalletUseCaseContract {
}
