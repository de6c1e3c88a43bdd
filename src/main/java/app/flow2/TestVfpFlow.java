/*
 * Test flow that waits an optional delay and then returns the vfp string given at construction,
 * ignoring the session and auth context.
 */
package app.flow2;

import app.auth2.AuthContext;
import session.FlowSession;

public final class TestVfpFlow extends BaseFlow {
    public static final int version;
    public final String vfp;
    public final long delayMillis;
    public final String clientId;

    static {
        version = 0;
    }

    public TestVfpFlow(long delayMillis, String vfp, String clientId) {
        this.vfp = vfp;
        this.delayMillis = delayMillis;
        this.clientId = clientId;
    }

    @Override
    public final String execute(FlowSession session, AuthContext fullAuthContext) {
        long delayMillis = this.delayMillis;
        // A zero or negative delay skips the sleep; an interrupt ends the wait early and sets the
        // thread's interrupt flag again.
        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this.vfp;
    }
}
