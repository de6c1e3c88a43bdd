/*
 * Holds two shared stateless instances; without an equals override, they differ only by identity.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

public final class PromptChoiceImpl implements PromptChoice {
    public static final com.cylanix.core.libs.accountbiometrics.prompt.PromptChoiceImpl alternateChoice = new PromptChoiceImpl();
    public static final com.cylanix.core.libs.accountbiometrics.prompt.PromptChoiceImpl defaultChoice = new PromptChoiceImpl();
}
