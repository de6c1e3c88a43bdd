/*
 * Dagger-style Factory that gets a PublishSubject from the NetworkModule it was created with.
 * get() calls getSubject, which calls provideSubject, which calls networkModule.createSubject and
 * then checkNotNullFromProvides; that check throws NullPointerException when the module returns
 * null. Nothing is cached, so each get() yields a new subject unless a DoubleCheck wrapper is
 * placed around this factory.
 */
package com.telrofen.welcome_sdk.commons.factory;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PublishSubjectProvider implements Factory {
    private static int counterA = 1;
    private static int counterB = 0;
    private final NetworkModule modules;

    private PublishSubjectProvider(NetworkModule networkModule) {
        this.modules = networkModule;
    }

    private PublishSubject getSubject() {
        int i = counterA + 37;
        counterB = i % 128;
        int parity = i % 2;
        NetworkModule networkModule = this.modules;
        if (parity != 0) {
            provideSubject(networkModule);
            throw null;
        }
        return provideSubject(networkModule);
    }

    /**
     * The constructor is private, so instances are created only here. The module reference is kept
     * and used on every get().
     */
    public static PublishSubjectProvider create(NetworkModule networkModule) {
        PublishSubjectProvider publishSubjectProvider = new PublishSubjectProvider(networkModule);
        counterA = (counterB + 115) % 128;
        return publishSubjectProvider;
    }

    private static PublishSubject provideSubject(NetworkModule networkModule) {
        int i = counterB + 123;
        counterA = i % 128;
        int parity = i % 2;
        PublishSubject createSubject = networkModule.createSubject();
        Preconditions.checkNotNullFromProvides(createSubject);
        if (parity == 0) {
            throw null;
        }
        counterB = (counterA + 79) % 128;
        if (counterB % 2 != 0) {
            int trap = 81 / 0;
        }
        return createSubject;
    }

    @Override
    public final Object get() {
        counterA = (counterB + 5) % 128;
        PublishSubject subject = getSubject();
        counterB = (counterA + 57) % 128;
        return subject;
    }
}
