/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.cylanix.libs.appstoreaccountabilityact.data;

public final class AccountabilityDataG {
}
