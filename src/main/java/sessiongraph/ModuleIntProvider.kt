package sessiongraph

import app.crypto.AesCipherSpec
import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import app.inject.Provider
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.store.SessionStoreHelper
import coreioc.CoreIoCFactory
import corewebview.CoreWebViewFactory
import crypto.CipherHelper
import date.DateFormatter

/**
 * The session graph's bindings that need no other binding; [index] picks the one that get()
 * builds, new on each call.
 */
class ModuleIntProvider(module: Any?, private val index: Int) : Provider<Any?> {
    override fun get(): Any = when (index) {
        // The modal web views of the session flows load their routes on the web site of the
        // configured environment.
        0 -> CoreWebViewFactory(
            CoreIoCFactory.getInstance(),
            (CoreIoCFactory.getInstance().resolve(ConfigProvider::class.java)?.getCurrentConfig()?.environment
                as? CustomEnvironment)?.web.orEmpty(),
        )
        1 -> DateFormatter()
        3 -> SessionStoreHelper()
        6 -> AesCipherSpec()
        7 -> CipherHelper
        // 2, 4 and 5: a request cache of its own for each store that takes one.
        else -> SessionRequestCache()
    }
}
