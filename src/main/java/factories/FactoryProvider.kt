package factories

import androidx.lifecycle.ProcessLifecycleOwner
import app.inject.Provider
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The session graph's bindings that the app or the process holds; [index] picks the one that get()
 * gives.
 */
class FactoryProvider(module: Any?, private val index: Int) : Provider<Any?> {
    override fun get(): Any = when (index) {
        // The session's work runs on the main thread, its network calls on IO and its events on
        // the default dispatcher; a failed child leaves the others running.
        6 -> CoroutineScope(SupervisorJob() + Dispatchers.Main)
        7 -> CoroutineScope(SupervisorJob() + Dispatchers.IO)
        8 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
        9 -> PluginRegistry.defaultRegistry
        10 -> SessionEventEmitter()
        11 -> FitForPlayPresenter()
        12 -> ProcessLifecycleOwner.get()
        13 -> RequestCache()
        else -> CoreIoCFactory.getInstance()
    }
}
