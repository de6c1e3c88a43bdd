/*
 * Adds no members to Callable; it only gives it another type name.
 */
package app.flow3;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
