/*
 * Builds the PriroVoConfig that an account hub component exposes, taking the IoC container and
 * account service from ProviderFactory with the component's context. Each call creates a fresh
 * TrackAnalyticsUseCase that runs on its own Default-dispatcher scope. The returned object's
 * openSettings opens the account settings webview for the given app domain.
 */
package com.cylanix.libs.prirovo

import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import coreioc.resolve
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.ICoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal fun PriroVoComponentImpl.priroVoConfig(appDomain: AppDomain?): PriroVoConfig {
    val config = ProviderFactory.coreIoC(context)
    val accountService = ProviderFactory.priroVoVelbeVo(context)
    val analytics = ProviderFactory.coreIoC(context)
    // The component provider must hold a GetPriroVoConfigUseCase, otherwise this cast throws
    // ClassCastException.
    val trackAnalyticsUseCase = TrackAnalyticsUseCase(
        analytics,
        componentProvider.get() as GetPriroVoConfigUseCase,
        CoroutineScope(Dispatchers.Default),
    )
    return object : PriroVoConfig {
        override val config: ICoreIoC = config
        override val priroVoVelbeVo: PriroVoVelbeVo = accountService
        override val analytics: TrackAnalyticsUseCase = trackAnalyticsUseCase
        override val composableCoroutineScope: CoroutineScope = context.composableCoroutineScope
        override fun openSettings() {
            // When ICoreConfig or its context cannot be resolved, the title falls back to empty
            // text instead of failing.
            accountService.showWebview(
                webviewRoute = "/account/settings/webview",
                title = config.resolve<ICoreConfig>()?.context
                    ?.getString(R.string.str_account_hub_webview_settings_title).orEmpty(),
                appDomain = appDomain,
            )
        }
    }
}
