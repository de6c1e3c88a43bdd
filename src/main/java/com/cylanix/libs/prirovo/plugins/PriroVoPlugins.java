/*
 * Declares an empty final class with no members.
 */
package com.cylanix.libs.prirovo.plugins;

public final class PriroVoPlugins {
}
