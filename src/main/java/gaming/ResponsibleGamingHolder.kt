package gaming

import app.dispatch7.DispatchFunction
import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.libs.responsiblegaming.ResponsibleGamingPresenter
import com.cylanix.libs.responsiblegaming.alrador.AlraDor
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSite
import com.cylanix.libs.responsiblegaming.utils.DurationFormatter
import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's one ResponsibleGaming, made on first use over the shared CoreIoC, where its modals find their config. */
object ResponsibleGamingHolder {
    val instance: Lazy<ResponsibleGaming> = lazy {
        val ioc = CoreIoC.instance()
        val presenter = ResponsibleGamingPresenter(ioc, CoroutineScope(SupervisorJob() + Dispatchers.Main), DispatchFunction(), DurationFormatter())
        ResponsibleGaming(ioc, presenter, AlraDor(), TimeOnSite())
    }
}
