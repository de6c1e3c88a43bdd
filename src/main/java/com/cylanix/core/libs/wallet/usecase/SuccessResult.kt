/*
 * Holds an untyped map in a data class, so equality and hashing follow the map's contents.
 */
package com.cylanix.core.libs.wallet.usecase

import app.scope.AndroidScopeAccess

public data class SuccessResult(
    val data: Map<*,*>
) : AndroidScopeAccess()
