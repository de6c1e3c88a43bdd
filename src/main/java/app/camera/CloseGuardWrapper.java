/*
 * Delegates each guard call to one platform CloseGuard, so warnIfOpen can report a resource that
 * was opened without a matching close.
 */
package app.camera;

import android.util.CloseGuard;

public final class CloseGuardWrapper implements CloseGuardApi {
    public final CloseGuard guard = new CloseGuard();

    @Override
    public final void open(String closeMethodName) {
        this.guard.open(closeMethodName);
    }

    @Override
    public final void close() {
        this.guard.close();
    }

    @Override
    public final void warnIfOpen() {
        this.guard.warnIfOpen();
    }
}
