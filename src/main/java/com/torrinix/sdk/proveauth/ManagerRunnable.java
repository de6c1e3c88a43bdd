/*
 * Runnable that calls one of two static InstantLinkManager entry points, chosen by the constructor
 * that built it: action 0 finishes the instant link, and any other value runs the retry fallback
 * with a null second argument.
 */
package com.torrinix.sdk.proveauth;

public final class ManagerRunnable implements Runnable {
    public final int action;
    public final InstantLinkManager manager;

    /**
     * The callback parameter is not stored; this form only selects action 1.
     */
    public ManagerRunnable(InstantLinkManager instantLinkManager, ProveAuthCallback proveAuthCallback) {
        this.action = 1;
        this.manager = instantLinkManager;
    }

    public ManagerRunnable(InstantLinkManager instantLinkManager) {
        this.action = 0;
        this.manager = instantLinkManager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                InstantLinkManager.runFinishInstantLink(this.manager);
                return;
            default:
                InstantLinkManager.runRetryInstantLinkFallback(this.manager, null);
                return;
        }
    }
}
