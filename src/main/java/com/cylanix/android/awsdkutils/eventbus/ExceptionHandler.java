/*
 * Receives exceptions that the bus reports instead of throwing them.
 */
package com.cylanix.android.awsdkutils.eventbus;

public interface ExceptionHandler {

    void handle(Exception exception);
}
