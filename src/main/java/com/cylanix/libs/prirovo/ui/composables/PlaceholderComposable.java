/*
 * Declares an empty final class with no members.
 */
package com.cylanix.libs.prirovo.ui.composables;

public final class PlaceholderComposable {

}
