/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.libs.responsiblegaming;

public final class ResponsibleGamingConfig {
}
