/*
 * Empty final class with no fields, constructors or methods to call.
 */
package com.cylanix.core.libs.accountsession.store;

public final class SessionStoreHelper {
}
