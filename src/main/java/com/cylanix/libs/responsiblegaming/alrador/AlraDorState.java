/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.libs.responsiblegaming.alrador;

public final class AlraDorState {
}
