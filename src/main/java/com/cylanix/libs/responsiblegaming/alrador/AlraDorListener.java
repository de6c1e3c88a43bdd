/*
 * Declares a single callback, resume, taking no arguments and returning nothing.
 */
package com.cylanix.libs.responsiblegaming.alrador;

public interface AlraDorListener {
    void resume();
}
