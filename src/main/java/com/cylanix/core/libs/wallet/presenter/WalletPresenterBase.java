/*
 * Declares WalletPresenterBase as a final class with no fields or methods.
 */
package com.cylanix.core.libs.wallet.presenter;

public final class WalletPresenterBase {
}
