/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.cylanix.core.libs.accountbiometrics.store;

public interface BiometricsStorage {
}
