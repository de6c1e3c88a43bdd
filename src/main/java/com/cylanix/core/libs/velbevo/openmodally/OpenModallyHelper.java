/*
 * Empty final class with no fields, constructors or methods to call.
 */
package com.cylanix.core.libs.velbevo.openmodally;

public final class OpenModallyHelper {
}
