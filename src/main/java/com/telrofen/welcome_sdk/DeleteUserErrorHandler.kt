package com.telrofen.welcome_sdk

import timber.log.Timber
import retrofit2.HttpException

internal class DeleteUserErrorHandler(
    private val deleteUserListener: IncodeWelcome.DeleteUserListener,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onDeleteUserError(error)

    /**
     * Handles a failed delete-user call: the error is logged and the resolved error is passed on to
     * the listener.
     */
    private fun onDeleteUserError(error: Throwable) {
        Timber.e(error, "Couldn't delete user")
        val deleteUserError = IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
        if (error is HttpException) {
            if (error.code() != 403) {
                error.code()
            }
        }
        deleteUserListener.onError(deleteUserError)
    }
}
