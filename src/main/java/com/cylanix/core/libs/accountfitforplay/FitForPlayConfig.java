/*
 * Final class with no fields or methods.
 */
package com.cylanix.core.libs.accountfitforplay;

public final class FitForPlayConfig {
}
