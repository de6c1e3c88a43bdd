package com.torrinix.sdk.deviceauth;

import java.security.Signature;

/**
 * The app's biometric prompt for the step-up key: it shows the prompt for the initialised
 * [Signature] and returns once the user has authenticated it (the key then signs).
 */
public interface StepUpBioPrompt {
    void authenticate(Signature signature) throws InterruptedException;
}
