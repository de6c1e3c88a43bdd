/*
 * Empty interface; it declares no members of its own.
 */
package com.cylanix.core.libs.accountcommon.configuration;

public interface AccountCommonConfiguration {
}
