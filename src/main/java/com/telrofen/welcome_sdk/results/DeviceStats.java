package com.telrofen.welcome_sdk.results;

/** What the SDK saw of the device while a capture ran: whether it moved like a hand-held phone. */
public class DeviceStats {
    private final Status motionStatus;

    public DeviceStats(Status motionStatus) {
        this.motionStatus = motionStatus;
    }

    public Status getMotionStatus() {
        return motionStatus;
    }
}
