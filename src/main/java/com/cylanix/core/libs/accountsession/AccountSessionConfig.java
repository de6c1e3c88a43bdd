/*
 * Final class with an empty body.
 */
package com.cylanix.core.libs.accountsession;

public final class AccountSessionConfig {
}
