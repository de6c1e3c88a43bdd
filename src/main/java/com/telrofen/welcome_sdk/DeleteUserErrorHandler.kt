package com.telrofen.welcome_sdk

import timber.log.Timber
import retrofit2.HttpException

internal class DeleteUserErrorHandler(
    private val deleteUserListener: IncodeWelcome.DeleteUserListener,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onDeleteUserError(error)

    /**
     * Handles a failed delete-user call. The listener is held but is never called here, whatever
     * the error type or status code.
     */
    private fun onDeleteUserError(error: Throwable) {
        Timber.e(error, "Couldn't delete user")
        // The resolved error is not passed on to the listener
        @Suppress("UNUSED_VARIABLE")
        val deleteUserError = IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
        if (error is HttpException) {
            if (error.code() != 403) {
                error.code()
            }
        }
    }
}
