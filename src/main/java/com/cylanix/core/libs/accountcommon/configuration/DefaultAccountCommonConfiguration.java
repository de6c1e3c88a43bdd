/*
 * Exposes a shared AccountCommonConfiguration instance that adds no members of its own.
 */
package com.cylanix.core.libs.accountcommon.configuration;

public final class DefaultAccountCommonConfiguration implements AccountCommonConfiguration {
    public static final DefaultAccountCommonConfiguration instance = new DefaultAccountCommonConfiguration();
}
