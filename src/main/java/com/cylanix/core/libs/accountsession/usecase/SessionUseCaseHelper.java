/*
 * Empty final class with no fields, constructors or methods to call.
 */
package com.cylanix.core.libs.accountsession.usecase;

public final class SessionUseCaseHelper {
}
