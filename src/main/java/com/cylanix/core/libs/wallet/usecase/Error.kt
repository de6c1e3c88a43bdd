package com.cylanix.core.libs.wallet.usecase

import app.scope.AndroidScopeAccess
import com.cylanix.core.libs.wallet.utils.ErrorStatus

/**
 * As a data class, its equality and copy cover both status and message.
 */
public data class Error(
    val status: ErrorStatus,
    val message: String
) : AndroidScopeAccess()
