package com.cylanix.core.libs.account.plugins.register

import app.biometrics.di.Services
import app.params.QueryParamsHolder
import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.account.plugins.AppSettingsPlugin
import com.cylanix.core.libs.account.plugins.PhoneLinkPlugin
import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountbiometrics.AccountBiometricsCoreWebViewPlugin
import com.cylanix.core.libs.accountbiometrics.usecase.CheckBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ReadCredentialsUseCase
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.core.libs.accountprove.AccountProveSetup
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.core.libs.accounttmx.AccountTmxFactory
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import selrelia.AccountSelreLia

/**
 * The lazy initializer of Account.intentFactory: builds the one shared Account from the account
 * libraries' shared parts (the wired SessionManager of ProviderFactory's index 9, the terms,
 * verification and prove setups, the TMX profiler, the biometrics over the Services holders).
 */
internal class AccountIntentFactory : () -> Account {
    override fun invoke(): Account {
        val ioc = CoreIoCFactory.getInstance()
        val scope = CoroutineScope(Dispatchers.Main)
        return Account(
            ioc = ioc,
            sessionManager = ProviderFactory(9).invoke() as SessionManager,
            accountTerms = AccountTerms.defaultLazy,
            accountVerification = ProviderFactory(15).invoke() as AccountVerification,
            accountTmx = AccountTmxFactory().invoke() as AccountSelreLia,
            accountProve = ProviderFactory(8).invoke() as AccountProveSetup,
            accountBiometrics = AccountBiometrics(
                PluginRegistry.defaultRegistry,
                Services.storeHolder.value as AccountBiometricsCoreWebViewPlugin,
                Services.enrollUseCase.value as CheckBiometricsAvailabilityUseCase,
                Services.statusUseCase.value as ReadCredentialsUseCase,
                Services.deleteUseCase.value as DeleteCredentialsUseCase,
                scope,
                ioc,
            ),
            getAppDomainFromDeepLinkUseCase = QueryParamsHolder(),
            logEventUseCase = AccountAnalyticsTracker(ioc),
            coroutineScope = scope,
            coreWebViewPluginRegistry = PluginRegistry.defaultRegistry,
            phoneBlockPlugin = PhoneLinkPlugin(ioc),
            appSettingsPlugin = AppSettingsPlugin(ioc),
            presentModalWebViewUseCase = ModalWebViewUseCase.instance,
        )
    }
}
