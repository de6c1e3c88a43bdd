/*
 * Final class declaring no fields or methods.
 */
package com.cylanix.core.libs.accountcommon.usecase;

public final class UseCaseFactory {
}
