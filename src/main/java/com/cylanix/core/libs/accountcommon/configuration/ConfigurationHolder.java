/*
 * Final class with no fields or methods.
 */
package com.cylanix.core.libs.accountcommon.configuration;

public final class ConfigurationHolder {
}
