/*
 * An abstract class with no members, usable only as a base type.
 */
package com.cylanix.libs.appstoreaccountabilityact.data;

public abstract class AccountabilityDataF {
}
