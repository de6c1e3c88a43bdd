/*
 * Empty marker interface: it declares no methods, so implementing it adds no behavior.
 */
package com.cylanix.core.libs.accountsession.usecase;

public interface SessionMarker {
}
