package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * One bridge function. The index picks the action and must match the numbers assigned in
 * AccountPlugin.mappedFunctions. The string argument p1 is not used.
 */
class PluginFunction(
    val plugin: AccountPlugin,
    val index: Int,
) : Function2<String?, CompletableDeferred<String>?, Unit> {
    override operator fun invoke(
        p1: String?,
        p2: CompletableDeferred<String>?,
    ) {
        when (index) {
            // Indexes 0 to 7 launch on plugin.scope with the context built for p2, so invoke
            // returns before the call finishes.
            0 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveUser(p2 as CompletableDeferred<Any?>?)
            }
            1 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveSession(p2 as CompletableDeferred<Any?>?)
            }
            2 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveSignup(p2 as CompletableDeferred<Any?>?)
            }
            3 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveLogin(p2 as CompletableDeferred<Any?>?)
            }
            4 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveTerms(p2 as CompletableDeferred<Any?>?)
            }
            5 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveMfaSetup(p2 as CompletableDeferred<Any?>?)
            }
            6 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveAuthenticationStatus(p2 as CompletableDeferred<Any?>?)
            }
            7 -> plugin.scope.launch(plugin.getHandler.handle(p2)) {
                plugin.resolveVerifyUser(p2 as CompletableDeferred<Any?>?)
            }
            // keepAlive runs on the caller's thread. A failure, including a ClassCastException
            // when account is not an AccountWrapper, is sent back as an ErrorDTO rather than
            // thrown.
            8 -> {
                try {
                    (plugin.account as AccountWrapper).account.onUserInteractionDetected()

                    // Success completes with an empty string. A null p2 means no reply is sent.
                    p2?.complete(
                        ""
                    )
                } catch (e: Exception) {
                    p2?.complete(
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
                // Every index not matched above, including 9 and any unknown index, clears the
                // session.
                try {
                    (plugin.account as AccountWrapper).account.sessionManager.clearSession(
                        true,
                        DeleteSessionReasons.OTHER
                    )
                    p2?.complete(
                        ""
                    )
                } catch (e: Exception) {
                    p2?.complete(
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
