/*
 * Final class with no members.
 */
package com.cylanix.core.libs.accountprove;

public final class AccountProveConfig {
}
