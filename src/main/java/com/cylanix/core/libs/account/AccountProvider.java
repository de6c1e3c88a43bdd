/*
 * Static access point that returns the value held by Account.intentFactory.
 */
package com.cylanix.core.libs.account;

public final class AccountProvider {
    public static Account getAccount() {
        return Account.intentFactory.getValue();
    }
}
