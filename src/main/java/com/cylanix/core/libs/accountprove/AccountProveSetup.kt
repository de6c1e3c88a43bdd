package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountprove.usecase.ProveAuthenticationUseCase
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase

class AccountProveSetup(val pluginRegistry: WebViewPluginBase, val plugin: AccountProvePlugin) {

    companion object {
        val umReport = lazy {
            AccountUmReport
        }
        val umLogProxy = lazy {
            AccountUmLogProxy
        }
        val accountUseCases = lazy {
            AccountUseCases
        }
        val umObservability = lazy {
            // Built on first access from the three lazies above, so the report, log proxy and use
            // cases are resolved before observability is created.
            AccountUmObservability(
                umReport.value,
                umLogProxy.value,
                accountUseCases.value,
            )
        }
        /**
         * Shares the same umReport and umObservability instances with every other reader of these
         * lazies.
         */
        val proveAuthenticationUseCase = lazy {
            ProveAuthenticationUseCase(
                umReport.value,
                umObservability.value,
            )
        }
    }

}
