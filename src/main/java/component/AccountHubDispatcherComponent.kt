package component

import com.cylanix.libs.prirovo.di.ConfigHolder
import com.cylanix.libs.prirovo.di.PriroVoCoreModule
import com.cylanix.libs.prirovo.di.PriroVoModule
import coreioc.CoreIoC
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The account hub's library graph: the scope that its calls run on, the shared container and the holder of the
 * container that its use cases read, each from the core module.
 */
class AccountHubDispatcherComponent(coreModule: PriroVoCoreModule, @Suppress("unused") module: PriroVoModule) {
    private val coroutineScope by lazy { coreModule.coroutineScope() }
    val coroutineScopeProvider: Provider<CoroutineScope> = Provider { coroutineScope }
    val coreIoCProvider: Provider<CoreIoC> = Provider { coreModule.coreIoC() }
    val configHolderProvider: Provider<ConfigHolder> = Provider { ConfigHolder(coreModule.coreIoC()) }
}
