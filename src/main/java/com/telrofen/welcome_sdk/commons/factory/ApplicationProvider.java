/*
 * Supplies the Application held by an ApplicationHolder as a Dagger Factory. create wraps the
 * holder, and get delegates to provideApplication, which calls fetchApplication to read the holder
 * and reject a null result. The two static int fields are shared by every instance and are
 * rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationProvider implements Factory {
    private static int interopSequenceIndex;
    private static int interopLaunchToken = 1;

    /**
     * Source of the Application. It is read again on every get call, so no value is cached here.
     */
    private final ApplicationHolder applicationHolder;

    private ApplicationProvider(ApplicationHolder applicationHolder) {
        this.applicationHolder = applicationHolder;
    }

    private Application provideApplication() {
        interopSequenceIndex = (interopLaunchToken + 125) % 128;
        Application application = fetchApplication(applicationHolder);
        int i = interopSequenceIndex + 101;
        interopLaunchToken = i % 128;
        if (i % 2 != 0) {
            return application;
        }
        throw null;
    }

    /**
     * Asks the holder for its Application and passes it through
     * Preconditions.checkNotNullFromProvides, which throws a NullPointerException instead of
     * letting null reach the caller.
     */
    private static Application fetchApplication(ApplicationHolder holder) {
        interopLaunchToken = (interopSequenceIndex + 53) % 128;
        Application application = holder.getApplication();
        Preconditions.checkNotNullFromProvides(application);
        interopLaunchToken = (interopSequenceIndex + 45) % 128;
        return application;
    }

    /**
     * The constructor is private, so this is the only way to build a provider.
     */
    public static ApplicationProvider create(ApplicationHolder applicationHolder) {
        ApplicationProvider provider = new ApplicationProvider(applicationHolder);
        int i = interopSequenceIndex + 121;
        interopLaunchToken = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public final Object get() {
        interopSequenceIndex = (interopLaunchToken + 123) % 128;
        Application application = provideApplication();
        int i = interopSequenceIndex + 93;
        interopLaunchToken = i % 128;
        if (i % 2 != 0) {
            return application;
        }
        throw null;
    }
}
