package com.cylanix.android.awtmx;

public interface ProfilerContract {
    /** Profiles the device for the session {@code sessionId}. */
    void startProfiling(String sessionId);
}
