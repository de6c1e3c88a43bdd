/*
 * Final class with no members, holding no constants or behaviour.
 */
package com.cylanix.core.libs.wallet;

public final class WalletConstants {
}
