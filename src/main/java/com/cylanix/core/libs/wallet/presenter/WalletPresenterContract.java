package com.cylanix.core.libs.wallet.presenter;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface WalletPresenterContract {
}
