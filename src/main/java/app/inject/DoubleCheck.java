/*
 * Caches the first result of a provider behind double-checked locking, so later get calls reuse
 * it, and drops the factory once a value is stored.
 */
package app.inject;

import java.util.Objects;

import dagger.Lazy;

public final class DoubleCheck implements Provider, Lazy {
    public static final Object UNINITIALIZED = new Object();

    public volatile ScopedProvider factory;
    /**
     * A sentinel rather than null marks not-yet-built, so a factory returning null is cached too.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(ScopedProvider provider) {
        this.factory = provider;
    }

    /**
     * An existing Lazy is returned unwrapped; a null provider throws NullPointerException.
     */
    public static Lazy lazyOf(ScopedProvider provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        } else {
            return new DoubleCheck(Objects.requireNonNull(provider));
        }
    }

    public static Provider provider(Provider provider) {
        Objects.requireNonNull(provider);
        return doubleCheck(provider);
    }

    public static Provider doubleCheck(ScopedProvider provider) {
        Objects.requireNonNull(provider);
        // An existing DoubleCheck is returned as is, so wrapping twice adds no second cache.
        return provider instanceof DoubleCheck ? (DoubleCheck) provider : new DoubleCheck(provider);
    }

    @Override 
    public Object get() {
        Object obj = this.instance;
        if (obj != UNINITIALIZED) {
            return obj;
        }
        synchronized (this) {
            obj = this.instance;
            if (obj == UNINITIALIZED) {
                obj = this.factory.get();
                Object obj2 = this.instance;
                // The monitor is reentrant, so the factory can reach this get again on one thread;
                // if that inner call stored a different object, the outer result is rejected.
                if (obj2 != UNINITIALIZED && obj2 != obj) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                }
                this.instance = obj;
                // Dropping factory lets it be collected; later calls take the unlocked path.
                this.factory = null;
            }
        }
        return obj;
    }
}
