/*
 * Turns one bridge call into an account action chosen by a fixed index. Indexes 0 to 7 hand the
 * promise to a resolve method on the plugin inside a coroutine, and that method completes it.
 * Index 8 and every other index run at once on the AccountWrapper's inner account. They complete
 * the promise themselves, with an empty string on success or a Gson-serialized ErrorDTO on
 * failure. Either way, the caller always gets a string, never an exceptional completion.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * One bridge function. The index picks the action and must match the numbers assigned in
 * AccountPlugin.mappedFunctions. The string argument payload is not used.
 */
class PluginFunction(
    val plugin: AccountPlugin,
    val index: Int,
) : Function2<String?, CompletableDeferred<String>?, Unit> {
    override operator fun invoke(
        payload: String?,
        promise: CompletableDeferred<String>?,
    ) {
        when (index) {
            // Indexes 0 to 7 launch on plugin.scope with the context built for promise, so invoke
            // returns before the call finishes.
            0 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                // The cast to CompletableDeferred<Any?> is unchecked under generic erasure, so it
                // cannot fail at runtime.
                plugin.resolveUser(promise as CompletableDeferred<Any?>?)
            }
            1 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveSession(promise as CompletableDeferred<Any?>?)
            }
            2 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveSignup(promise as CompletableDeferred<Any?>?)
            }
            3 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveLogin(promise as CompletableDeferred<Any?>?)
            }
            4 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveTerms(promise as CompletableDeferred<Any?>?)
            }
            5 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveMfaSetup(promise as CompletableDeferred<Any?>?)
            }
            6 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveAuthenticationStatus(promise as CompletableDeferred<Any?>?)
            }
            7 -> plugin.scope.launch(plugin.getHandler.handle(promise)) {
                plugin.resolveVerifyUser(promise as CompletableDeferred<Any?>?)
            }
            // Keep-alive casts plugin.account to AccountWrapper inside the try. Any other
            // repository type throws ClassCastException, and the catch turns it into an error
            // reply.
            8 -> {
                try {
                    (plugin.account as AccountWrapper).account.onUserInteractionDetected()

                    // Success completes with an empty string. A null promise means no reply is sent.
                    promise?.complete(
                        ""
                    )
                } catch (e: Exception) {
                    // Failure still uses complete, not completeExceptionally. The caller receives
                    // UNRECOVERABLE_ERROR with the exception message, or the fallback text when
                    // the message is null.
                    promise?.complete(
                        plugin.gson.toJson(
                            ErrorDTO(
                                code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                                message = e.message ?: "Failed to keep alive",
                            )
                        )
                    )
                }
            }
            else -> {
                // Index 9 and any unmapped index reach this branch. It clears the session with
                // true and DeleteSessionReasons.OTHER, under the same AccountWrapper cast as
                // keep-alive.
                try {
                    (plugin.account as AccountWrapper).account.sessionManager.clearSession(
                        true,
                        DeleteSessionReasons.OTHER
                    )
                    promise?.complete(
                        ""
                    )
                } catch (e: Exception) {
                    // Same error shape as keep-alive, with its own fallback message.
                    promise?.complete(
                        plugin.gson.toJson(
                            ErrorDTO(
                                code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                                message = e.message ?: "Failed to clear session",
                            )
                        )
                    )
                }
            }
        }
    }
}
