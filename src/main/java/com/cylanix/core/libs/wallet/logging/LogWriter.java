package com.cylanix.core.libs.wallet.logging;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface LogWriter {
}
