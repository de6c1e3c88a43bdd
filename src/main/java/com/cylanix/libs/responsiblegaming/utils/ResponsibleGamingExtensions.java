/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.cylanix.libs.responsiblegaming.utils;

public final class ResponsibleGamingExtensions {
}
