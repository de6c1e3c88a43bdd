/*
 * Stores the Application passed to its constructor, including null, and getApplication returns
 * that same reference unchanged.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

public class ApplicationHolder {
    private static int counterA;
    private static int counterB = 1;
    private Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        Application application = this.application;
        counterB = (counterA + 27) % 128;
        return application;
    }
}
