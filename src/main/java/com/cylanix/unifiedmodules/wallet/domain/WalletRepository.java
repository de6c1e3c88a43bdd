/*
 * Declares an empty public interface, so implementing it needs no methods.
 */
package com.cylanix.unifiedmodules.wallet.domain;

public interface WalletRepository {
}
