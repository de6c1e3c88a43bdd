/*
 * Converts any throwable to an IncodeException: existing ones pass through unchanged,
 * face-authentication errors go to their own overload, and the rest split on a connectivity check.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException

// Wraps any throwable into the matching IncodeException subtype.
fun Throwable.toIncodeException(): IncodeException = when (this) {
    is IncodeException -> this
    is FaceAuthenticationException -> toIncodeException(this)
    else ->
        if (isNoConnectivityException()) {
            IncodeException.ConnectivityException(this)
        } else {
            IncodeException.GenericException(this)
        }
}
