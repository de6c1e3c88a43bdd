/*
 * Empty final class that declares no fields or methods.
 */
package com.cylanix.core.libs.accountbiometrics;

public final class BiometricsUtil {
}
