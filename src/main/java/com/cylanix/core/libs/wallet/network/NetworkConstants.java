/*
 * Declares NetworkConstants as a final class with no fields or methods.
 */
package com.cylanix.core.libs.wallet.network;

public final class NetworkConstants {
}
