/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.cylanix.libs.prirovo;

public final class PriroVoEntryPoint {
}
