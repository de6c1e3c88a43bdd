/*
 * Callback receiving two integers: a root-detection result code and reason.
 */
package com.security.device.root.detection;

public interface RootDetectionListener {
    void onRootDetectionResultReceived(int resultCode, int detectedReason);
}
