/*
 * Declares a final class with no fields or methods.
 */
package com.cylanix.unifiedmodules.wallet.plugin;

public final class WalletPluginRegistry {
}
