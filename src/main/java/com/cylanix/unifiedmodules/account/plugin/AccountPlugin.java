/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.unifiedmodules.account.plugin;

public final class AccountPlugin {
}
