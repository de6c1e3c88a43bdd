package com.cylanix.core.libs.accountprove.usecase

/**
 * The use case's handle on the Prove client. The use case builds a client for each call itself,
 * so this holds nothing.
 */
class ProveAuthWrapper
