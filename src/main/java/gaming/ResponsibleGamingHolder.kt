package gaming

import app.cachekey.CacheKeys
import app.dispatch7.DispatchFunction
import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.libs.responsiblegaming.ResponsibleGamingPresenter
import com.cylanix.libs.responsiblegaming.alrador.AlraDorUseCase
import com.cylanix.libs.responsiblegaming.network.OkHttpClientProvider
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSite
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSiteNetworkServiceImpl
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSiteUseCase
import com.cylanix.libs.responsiblegaming.utils.DurationFormatter
import coreioc.CoreIoC
import http.OkHttpClientGetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.ConsoleLogger
import okhttp3.OkHttpClient

/**
 * The app's one ResponsibleGaming, made on first use over the shared CoreIoC, where its modals find their config; its
 * reality check (AlraDorUseCase) and time-on-site report (TimeOnSiteUseCase) call over a plain HTTP client with the session
 * and identity headers added.
 */
object ResponsibleGamingHolder {
    val instance: Lazy<ResponsibleGaming> = lazy {
        val ioc = CoreIoC.instance()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val presenter = ResponsibleGamingPresenter(ioc, scope, DispatchFunction(), DurationFormatter())
        val logger = ConsoleLogger(ioc)
        val client = OkHttpClientProvider(ioc, OkHttpClientGetter { OkHttpClient() })
        val alraDor = AlraDorUseCase(ioc, presenter, scope, client, CacheKeys(ioc, logger), logger)
        ResponsibleGaming(ioc, presenter, alraDor, TimeOnSite(TimeOnSiteUseCase(ioc, TimeOnSiteNetworkServiceImpl(ioc, client))))
    }
}
