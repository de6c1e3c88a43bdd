package com.torrinix.sdk.proveauth;

/**
 * A failed step of the authentication flow. A reportable one is reported to the backend before
 * the caller hears of it (ProveAuthClient.processException).
 */
public class ProveAuthException extends Exception {
    private final boolean reportable;

    public ProveAuthException(String message, boolean reportable) {
        super(message);
        this.reportable = reportable;
    }

    public ProveAuthException(String message, Throwable cause, boolean reportable) {
        super(message, cause);
        this.reportable = reportable;
    }

    public boolean isReportable() {
        return reportable;
    }
}
