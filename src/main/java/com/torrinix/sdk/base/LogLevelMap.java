/*
 * Abstract class with no members, so it declares nothing to override.
 */
package com.torrinix.sdk.base;

public abstract class LogLevelMap {
}
