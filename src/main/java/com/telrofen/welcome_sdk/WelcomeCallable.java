/*
 * Callable that returns the result of one of seven IncodeWelcome session tasks, each given the
 * stored IncodeWelcome and SessionConfig, with the index fixed at construction choosing the task.
 */
package com.telrofen.welcome_sdk;

import java.util.concurrent.Callable;

public final class WelcomeCallable implements Callable {
    public final int caseIndex;
    public final IncodeWelcome welcome;
    public final SessionConfig config;

    public WelcomeCallable(IncodeWelcome welcome, SessionConfig config, int i) {
        this.caseIndex = i;
        this.welcome = welcome;
        this.config = config;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * either argument order builds an identical callable.
     */
    public WelcomeCallable(SessionConfig config, IncodeWelcome welcome, int i) {
        this.caseIndex = i;
        this.config = config;
        this.welcome = welcome;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0: return IncodeWelcome.runSessionTaskCase0(this.welcome, this.config);
            case 1: return IncodeWelcome.runSessionTaskCase1(this.welcome, this.config);
            case 2: return IncodeWelcome.runSessionTaskCase2(this.welcome, this.config);
            case 3: return IncodeWelcome.runSessionTaskCase3(this.welcome, this.config);
            case 4: return IncodeWelcome.runSessionTaskCase4(this.welcome, this.config);
            case 5: return IncodeWelcome.runSessionTaskCase5(this.welcome, this.config);
            // Used for every index outside 0 to 5.
            default: return IncodeWelcome.runSessionTaskDefault(this.welcome, this.config);
        }
    }
}
