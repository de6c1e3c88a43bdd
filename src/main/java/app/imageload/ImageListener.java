/*
 * Declares listener hooks whose defaults do nothing; prepare returns Unit at once without
 * suspending.
 */
package app.imageload;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImageListener
{
    default Object prepare(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void start() {
    }

    default void complete() {
    }
}
