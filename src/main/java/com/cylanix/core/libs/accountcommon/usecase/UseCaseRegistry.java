/*
 * Final class with an empty body.
 */
package com.cylanix.core.libs.accountcommon.usecase;

public final class UseCaseRegistry {
}
