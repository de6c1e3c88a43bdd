/*
 * Takes a boolean result and clears the welcome's module subscriptions. Then it either starts face
 * authentication through privateStartFaceAuthentication with the same context, module and
 * listener, or reports a user cancellation.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import com.telrofen.welcome_sdk.modules.FaceAuthentication

class FaceAuthenticationFunction(
            private val welcome: IncodeWelcome,
            private val context: Context,
            private val authentication: FaceAuthentication,
            private val listener: FaceAuthenticationListener
        ) :
            (Boolean) -> Unit {
            override fun invoke(status: Boolean) {
                val disposable = welcome.moduleCompositeDisposable
                // Cleared before branching, so both the start and cancel paths begin with nothing
                // left in the shared disposable.
                disposable.clear()
                if (status) {
                    welcome.privateStartFaceAuthentication(context, authentication, listener)
                }  else {
                    listener.onUserCancelled()
                }

            }


}
