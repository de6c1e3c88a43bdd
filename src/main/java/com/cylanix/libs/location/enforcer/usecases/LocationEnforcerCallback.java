/*
 * Declares an interface with no methods, so implementing it imposes nothing.
 */
package com.cylanix.libs.location.enforcer.usecases;

public interface LocationEnforcerCallback {
}
