package bindings

import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.usecase.DeepLinkComponents
import com.cylanix.libs.prirovo.usecase.HandleMenuActionWalletUseCase
import configapi.RetrofitFactory
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The account hub's providers of objects built from one other provider; the id picks which: 3 the config's
 * Retrofit factory over the HTTP client, 4 the wallet menu action over CoreIoC, 5 the opener of external links
 * over the observability.
 */
internal class SingleBindingFactory(
    private val dependencies: PriroVoDependencies,
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {
    override fun get(): Any = when (id) {
        3 -> RetrofitFactory(provider.get() as OkHttpClient)
        4 -> HandleMenuActionWalletUseCase(provider.get() as CoreIoC)
        else -> DeepLinkComponents(CoreIoCFactory.getCoreIoC(), provider.get() as PriroVoObservability)
    }
}
