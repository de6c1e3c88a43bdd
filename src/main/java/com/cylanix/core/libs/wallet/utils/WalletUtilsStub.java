/*
 * Declares WalletUtilsStub as a final class with no fields or methods.
 */
package com.cylanix.core.libs.wallet.utils;

public final class WalletUtilsStub {
}
