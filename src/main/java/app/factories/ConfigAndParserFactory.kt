/*
 * Builds one of three objects on each get(), chosen by the stored kind: an AllowedHostsPolicy for
 * 0, a PriroVoConfigParser for 1, and a CreateWalletComponentStateUseCase for any other value.
 * Constructors only store their arguments. Every dependency is resolved inside get() and cast to
 * the type its branch needs, so a wrongly wired argument surfaces as a ClassCastException at that
 * call, not at construction.
 */
package app.factories

import footer.FooterConfigParser
import wallet.WalletConfigParser
import app.inject.Provider
import app.inject.ScopedProvider
import app.webview.links.AllowedHostsPolicy
import webview.CoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.RegexHelper
import com.cylanix.libs.prirovo.config.parser.PriroVoConfigParser
import com.cylanix.libs.prirovo.config.parser.MenuConfigParser
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.usecase.IsItemAllowedUseCase
import com.cylanix.libs.prirovo.usecase.ShouldRefreshUponCompletionUseCase
import com.cylanix.libs.prirovo.wallet.usecase.CreateWalletComponentStateUseCase

/**
 * provider is untyped because the internal constructor stores a PriroVoDependencies there rather
 * than a provider. Each branch narrows provider, dependencyC and dependencyD with its own casts.
 */
class ConfigAndParserFactory private constructor(
    val kind: Int,
    val provider: Any?,
    val dependencyC: javax.inject.Provider<*>,
    val dependencyD: javax.inject.Provider<*>,
) : Provider<Any?> {

    /**
     * module is accepted but neither stored nor read. kind is passed straight through, so 0 and 1
     * select their own branches and any other value selects the wallet state branch.
     */
    constructor(
        module: Any?,
        provider: ScopedProvider<*>,
        dependencyC: ScopedProvider<*>,
        dependencyD: ScopedProvider<*>,
        kind: Int,
    ) : this(kind, provider, dependencyC, dependencyD)

    /**
     * Sets kind 2, which lands in the else branch. That branch casts provider to
     * PriroVoDependencies and casts both dependencies to ProviderFactory to read their context.
     */
    internal constructor(
        dependencies: PriroVoDependencies,
        dependencyC: ProviderFactory,
        dependencyD: ProviderFactory,
    ) : this(2, dependencies, dependencyC, dependencyD)

    // kind picks which binding this factory provides
    override fun get(): Any = when (kind) {
        0 -> AllowedHostsPolicy(
            coreWebViewConfigStore = (provider as ScopedProvider<*>).get() as CoreWebViewConfigStore,
            regexHelper = dependencyC.get() as RegexHelper,
            pluginRegistry = (dependencyD as AccountMessageHandler).get() as WebViewPluginExtended,
        )

        1 -> {
            // Both use cases are resolved before the parser is built. The wallet and footer parsers
            // are created new on every get().
            val shouldRefreshUponCompletionUseCase =
                (provider as PXStorageKey).get() as ShouldRefreshUponCompletionUseCase
            val itemAllowedUseCase = (dependencyC as PXStorageKey).get() as IsItemAllowedUseCase
            val priroVoObservability =
                ProviderFactory.priroVoObservability((dependencyD as ProviderFactory).context)
            PriroVoConfigParser(
                walletConfigParser = WalletConfigParser(),
                footerConfigParser = FooterConfigParser(),
                menuConfigParser = MenuConfigParser(
                    shouldRefreshUponCompletionUseCase = shouldRefreshUponCompletionUseCase,
                    isItemAllowedUseCase = itemAllowedUseCase,
                ),
                priroVoObservability = priroVoObservability,
            )
        }

        else -> {
            // provider must be PriroVoDependencies, and its walletLocalStorage is passed
            // through unchanged.
            val dependencies = provider as PriroVoDependencies
            // Kind 2 reaches this branch, but so does any kind other than 0 or 1; for example,
            // kind 5 also builds this use case.
            CreateWalletComponentStateUseCase(
                coreIoC = ProviderFactory.coreIoC((dependencyC as ProviderFactory).context),
                priroVoObservability = ProviderFactory.priroVoObservability((dependencyD as ProviderFactory).context),
                storage = dependencies.walletLocalStorage,
            )
        }
    }
}
