package com.cylanix.unifiedmodules.account.domain;

/**
 * Declares no methods, so implementing it needs no overrides.
 */
public interface AccountRepository {
}
