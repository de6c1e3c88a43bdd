/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.unifiedmodules.prirovo.plugin;

public final class PriroVoPluginHelper {
}
