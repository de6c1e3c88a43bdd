/*
 * Empty final class that declares no fields or methods.
 */
package com.cylanix.core.libs.account.plugins;

public final class AccountPlugin {
}
