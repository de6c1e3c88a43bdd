/*
 * An interface that declares no methods, so any class may implement it.
 */
package com.cylanix.libs.appstoreaccountabilityact.data;

public interface AccountabilityDataL {
}
