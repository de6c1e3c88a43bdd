/*
 * Empty final class that declares no fields or methods.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

public final class PromptResult {
}
