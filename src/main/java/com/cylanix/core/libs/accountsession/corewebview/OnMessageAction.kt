/*
 * Turns a web view message payload into a session step. Join and login actions create a session
 * for internal navigation. They do so only when the plugin's remote session cache does not report
 * the app config id as covered for the listed hints. Logout actions clear the stored session. run
 * suspends and resolves SessionManager and IVelbeVo through the plugin's core IoC.
 */
package com.cylanix.core.libs.accountsession.corewebview

import account.model.HintUnset
import app.util.parseAction
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.coremodules.webview.CoreWebViewApi
import velbevo.IVelbeVo

class OnMessageAction(
    private val payload: String,
    private val plugin: AccountSessionCoreWebViewPlugin,
    private val webView: CoreWebViewApi,
) {

    suspend fun run() {
        when {
            // The first branch that matches wins. A join that is already covered falls through to
            // the later checks, which never match "join", so nothing happens.
            payload.parseAction() == "join" &&
                    !plugin.remoteSessionCache.isCovered(
                        plugin.getAppConfigId(),
                        HintUnset.Login,
                        HintUnset.Join,
                        HintUnset.SessionRefresh,
                        HintUnset.Other,
                        HintUnset.Unknown
                    ) -> {
                plugin.createSessionForInternalNavigation(webView, HintUnset.Join)
            }

            payload.parseAction() == "login" &&
                    !plugin.remoteSessionCache.isCovered(
                        plugin.getAppConfigId(),
                        HintUnset.Login,
                        HintUnset.Join,
                        HintUnset.SessionRefresh,
                        HintUnset.Other,
                        HintUnset.Unknown
                    ) -> {
                // A login message asks for a session with the hint SessionRefresh, not Login.
                plugin.createSessionForInternalNavigation(webView, HintUnset.SessionRefresh)
            }

            // Both spellings clear the session with reason OTHER and, by default, cookies, then
            // dismiss open modals. Throws if SessionManager is not registered; a missing
            // IVelbeVo just skips dismissal.
            payload.parseAction() == "logout" || payload.parseAction() == "logged-out" -> {
                val sessionManager = requireNotNull(plugin.coreIoC.resolve(SessionManager::class.java)) {
                    "Please make sure to register SessionManager on CoreIoC"
                }
                webView.config
                sessionManager.clearSession(reason = DeleteSessionReasons.OTHER)
                val velbeVo = plugin.coreIoC.resolve(IVelbeVo::class.java)
                velbeVo?.dismissAllModals()
            }

            else -> {}
        }
    }
}
