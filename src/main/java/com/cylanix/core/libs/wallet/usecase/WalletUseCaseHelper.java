/*
 * Declares WalletUseCaseHelper as a final class with no fields or methods.
 */
package com.cylanix.core.libs.wallet.usecase;

public final class WalletUseCaseHelper {
}
