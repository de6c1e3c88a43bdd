/*
 * Stateless Runnable that only calls IncodeWelcome.runStaticTask each time it runs.
 */
package com.telrofen.welcome_sdk;

public final class WelcomeVoidRunnable implements Runnable {
    @Override
    public final void run() {
        IncodeWelcome.runStaticTask();
    }
}
