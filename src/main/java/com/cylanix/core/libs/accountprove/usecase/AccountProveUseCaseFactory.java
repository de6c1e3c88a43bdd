/*
 * Final class that declares no fields or methods.
 */
package com.cylanix.core.libs.accountprove.usecase;

public final class AccountProveUseCaseFactory {
}
