package bindings

import com.cylanix.libs.prirovo.config.PriroVoConfigStore
import com.cylanix.libs.prirovo.config.parser.PriroVoConfigParser
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.usecase.HandleMenuActionAccountUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionLinkUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionWalletUseCase
import configapi.RetrofitFactory
import coreioc.CoreIoC
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The account hub's config store (id 2: CoreIoC, parser, Retrofit factory, observability), or its menu action
 * use case (id 3: link, account and wallet actions, with the dependencies' delegated actions).
 */
internal class AggregateBindingFactory(
    private val dependencies: PriroVoDependencies,
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>?,
    private val id: Int,
) : Factory<Any> {
    constructor(dependencies: PriroVoDependencies, first: Provider<*>, second: Provider<*>, third: Provider<*>, id: Int) :
        this(dependencies, first, second, third, null, id)

    override fun get(): Any = when (id) {
        2 -> PriroVoConfigStore(
            second.get() as PriroVoConfigParser,
            first.get() as CoreIoC,
            third.get() as RetrofitFactory,
            fourth!!.get() as PriroVoObservability,
        )
        else -> HandleMenuActionUseCase(
            first.get() as HandleMenuActionLinkUseCase,
            second.get() as HandleMenuActionAccountUseCase,
            third.get() as HandleMenuActionWalletUseCase,
            dependencies.handleMenuActionDelegatedUseCase,
        )
    }
}
