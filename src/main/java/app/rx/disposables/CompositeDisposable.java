/*
 * Keeps a set of DisposableHandle resources that can be released together from several threads.
 * Each method first reads the volatile disposed flag without the lock, then checks it again under
 * the instance lock before it touches resources. The resources set is created lazily on the first
 * add. clear() and dispose() detach the set under the lock and release its entries afterwards,
 * outside the lock. clear() leaves the container usable, while dispose() also sets disposed for
 * good.
 */
package app.rx.disposables;

import app.checks.NullChecks;
import app.helpers.PrefsHelper;
import app.rx.container.DisposableContainer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements DisposableHandle, DisposableContainer {
    public volatile boolean disposed;
    public OpenHashSet resources;

    public CompositeDisposable() {
    }

    /**
     * Disposes every entry before throwing anything, so one failing entry does not stop the rest;
     * a null set does nothing. Empty slots in keys fail the instanceof test and are skipped.
     */
    public static void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List errors = null;
        for (Object entry : set.keys) {
            if (entry instanceof DisposableHandle) {
                try {
                    ((DisposableHandle) entry).dispose();
                } catch (Throwable e) {
                    PrefsHelper.throwIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(e);
                }
            }
        }
        if (errors == null) {
            return;
        }
        // One error is thrown as whatever ExceptionHelper.d returns for it; two or more go into
        // one CompositeException, in the order they were met.
        int size = errors.size();
        if (size == 1) {
            throw ExceptionHelper.d((Throwable) errors.get(0));
        }
        throw new CompositeException(errors);
    }

    @Override // app.rx.container.DisposableContainer
    public final boolean add(DisposableHandle disposable) {
        NullChecks.requireNonNull(disposable, "disposable is null");
        // Once the container is disposed, the argument is disposed here instead of stored and
        // false is returned, so a late add never keeps a live handle.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = this.resources;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    public final void clear() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set = null;
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet current = this.resources;
                // Nulling the field before releasing means adds that race with clear() go into a
                // fresh set, not the one being disposed.
                this.resources = null;
                set = current;
            }
        }
        disposeAll(set);
    }

    @Override // app.rx.container.DisposableContainer
    public final boolean disposeAndRemove(DisposableHandle disposable) {
        // The argument is disposed only if it was found and removed; an unknown handle is left
        // untouched.
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override // app.rx.disposables.DisposableHandle
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set = null;
        synchronized (this) {
            if (!this.disposed) {
                this.disposed = true;
                set = this.resources;
                this.resources = null;
            }
        }
        disposeAll(set);
    }

    @Override // app.rx.disposables.DisposableHandle
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // app.rx.container.DisposableContainer
    public final boolean remove(DisposableHandle disposable) {
        NullChecks.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = this.resources;
            if (set == null) {
                return false;
            }
            Object[] keys = set.keys;
            int mask = set.mask;
            // Golden-ratio hash mix, then linear probing over the open-addressed table.
            int hash = disposable.hashCode() * -1640531527;
            // Example: with mask 15, only the low four bits of the mixed hash pick the start slot,
            // and probing from slot 15 wraps to (15 + 1) & 15 = 0.
            int index = (hash ^ hash >>> 16) & mask;
            while (true) {
                Object entry = keys[index];
                if (entry == null) {
                    return false;
                }
                if (entry.equals(disposable)) {
                    // A match hands the slot, mask and keys to set.b; remove itself never disposes
                    // the handle.
                    set.b(index, mask, keys);
                    return true;
                }
                index = (index + 1) & mask;
            }
        }
    }

    public final int size() {
        // Returns 0 both after dispose and before the first add, when no set exists yet.
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            OpenHashSet set = this.resources;
            if (set != null) {
                return set.size;
            }
            return 0;
        }
    }

    public CompositeDisposable(int variant) {
    }
}
