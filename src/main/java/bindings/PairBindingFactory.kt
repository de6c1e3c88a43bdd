package bindings

import com.cylanix.libs.prirovo.PriroVoVelbeVo
import com.cylanix.libs.prirovo.config.PriroVoContextConfigStore
import com.cylanix.libs.prirovo.config.parser.ConfigParser
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.usecase.DeepLinkComponents
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionAccountUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionLinkUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import coreioc.CoreIoC
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The account hub's providers of objects built from two others; the id picks which: 4 the context config store
 * (CoreIoC, parser), 5 the account menu action (CoreIoC, analytics), 6 the link menu action (modal presenter,
 * link opener), 7 the analytics (CoreIoC, config use case).
 */
internal class PairBindingFactory(
    private val dependencies: PriroVoDependencies,
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val id: Int,
) : Factory<Any> {
    override fun get(): Any = when (id) {
        4 -> PriroVoContextConfigStore(second.get() as ConfigParser, first.get() as CoreIoC)
        5 -> HandleMenuActionAccountUseCase(first.get() as CoreIoC, second.get() as TrackAnalyticsUseCase)
        6 -> HandleMenuActionLinkUseCase(first.get() as PriroVoVelbeVo, second.get() as DeepLinkComponents)
        else -> TrackAnalyticsUseCase(first.get() as CoreIoC, second.get() as GetPriroVoConfigUseCase, CoroutineScope(Dispatchers.IO))
    }
}
