/*
 * Forwards get to delegate, which is assigned after construction; calling get before that throws
 * IllegalStateException.
 */
package app.inject;

public final class DelegatingProvider implements Provider {
    public ScopedProvider delegate;

    @Override 
    public final Object get() {
        javax.inject.Provider provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
