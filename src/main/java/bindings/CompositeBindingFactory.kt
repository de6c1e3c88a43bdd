package bindings

import com.cylanix.libs.prirovo.config.parser.MenuConfigParser
import com.cylanix.libs.prirovo.config.parser.PriroVoConfigParser
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.usecase.IsItemAllowedUseCase
import com.cylanix.libs.prirovo.usecase.ShouldRefreshUponCompletionUseCase
import com.cylanix.libs.prirovo.wallet.usecase.CreateWalletComponentStateUseCase
import coreioc.CoreIoC
import dagger.internal.Factory
import footer.FooterConfigParser
import javax.inject.Provider
import wallet.WalletConfigParser

/**
 * The account hub's config parser (id 1: wallet and footer parsers, observability; its menu parser over the
 * dependencies' CoreIoC), or, with two providers, the wallet card's state use case (CoreIoC, observability).
 */
internal class CompositeBindingFactory(
    private val dependencies: PriroVoDependencies,
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>?,
    private val id: Int,
) : Factory<Any> {
    constructor(dependencies: PriroVoDependencies, first: Provider<*>, second: Provider<*>) :
        this(dependencies, first, second, null, 0)

    override fun get(): Any = when (id) {
        1 -> PriroVoConfigParser(
            first.get() as WalletConfigParser,
            second.get() as FooterConfigParser,
            MenuConfigParser(ShouldRefreshUponCompletionUseCase(), IsItemAllowedUseCase(ProviderFactory.coreIoC(dependencies))),
            third!!.get() as PriroVoObservability,
        )
        else -> CreateWalletComponentStateUseCase(
            first.get() as CoreIoC,
            dependencies.walletLocalStorage,
            second.get() as PriroVoObservability,
        )
    }
}
