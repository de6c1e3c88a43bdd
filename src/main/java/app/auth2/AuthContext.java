/*
 * Mutable state for one authentication run, with volatile cancel and step fields that other
 * threads read and write.
 */
package app.auth2;

import app.config2.FooterParser;

import com.torrinix.sdk.core.b_2;
import com.torrinix.sdk.mobileauth.StepCode;

import java.util.LinkedList;

public final class AuthContext {
    public volatile StepCode currentStep;

    public b_2 config = b_2.c;

    public final LinkedList steps = new LinkedList();
    public volatile boolean cancelled;

    /**
     * Appends a new FooterParser to steps in call order and returns it for the caller to fill.
     */
    public final FooterParser addStep(String name) {
        FooterParser stepConfig = new FooterParser();
        this.steps.add(stepConfig);
        return stepConfig;
    }
}
