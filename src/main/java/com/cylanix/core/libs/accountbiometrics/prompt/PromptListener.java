/*
 * Empty interface; PromptDismissAction casts any instance it receives to BiometricsPromptActivity.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

public interface PromptListener {
}
