/*
 * Turns a delete-user response into a listener callback, and only failures reach the listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class DeleteUserResponseHandler(
    private val deleteUserListener: IncodeWelcome.DeleteUserListener?,
) : (ResponseSuccess) -> Unit {
    override fun invoke(response: ResponseSuccess) = handleDeleteResponse(response)

    private fun handleDeleteResponse(response: ResponseSuccess) {
        // With no listener the response is dropped.
        if (deleteUserListener != null) {
            if (response.isSuccess()) {
                return
            }
            // Any response that is not a success is reported as an unauthorized token, whatever
            // its cause.
            val deleteUserError = IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
            deleteUserListener.onError(deleteUserError)
        }
    }
}
