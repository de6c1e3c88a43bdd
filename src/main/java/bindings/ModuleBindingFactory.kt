package bindings

import com.cylanix.libs.prirovo.config.parser.ConfigParser
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import dagger.internal.Factory
import footer.FooterConfigParser
import okhttp3.OkHttpClient
import wallet.WalletConfigParser

/**
 * The account hub's providers of objects that need nothing else: the id picks which one get() builds, anew on
 * every call (15 the HTTP client, 16 the context config parser, 17 the footer parser, 18 the wallet parser).
 */
internal class ModuleBindingFactory(private val dependencies: PriroVoDependencies, private val id: Int) : Factory<Any> {
    override fun get(): Any = when (id) {
        15 -> OkHttpClient()
        16 -> ConfigParser()
        17 -> FooterConfigParser()
        else -> WalletConfigParser()
    }
}
