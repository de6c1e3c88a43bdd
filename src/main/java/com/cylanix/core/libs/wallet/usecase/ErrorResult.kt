package com.cylanix.core.libs.wallet.usecase

import app.scope.AndroidScopeAccess
import com.cylanix.core.libs.wallet.utils.ErrorStatus

/**
 * As a data class, its equality and copy cover both errorStatus and errorMessage.
 */
public data class ErrorResult(
    val errorStatus: ErrorStatus,
    val errorMessage: String
) : AndroidScopeAccess()
