/*
 * Marker interface with no methods; PromptChoiceImpl is its one implementation here.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

public interface PromptChoice {
}
