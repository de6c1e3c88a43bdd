package com.cylanix.libs.responsiblegaming

import com.cylanix.libs.responsiblegaming.alrador.IAlraDor
import com.cylanix.libs.responsiblegaming.timeOnSite.ITimeOnSite
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSite
import coreioc.ICoreIoC
import gaming.ResponsibleGamingHolder
import gamingapi.IResponsibleGaming

public class ResponsibleGaming(
    val ioc: ICoreIoC,
    val responsibleGamingPresenter: ResponsibleGamingPresenter,
    alraDor: IAlraDor,
    timeOnSite: TimeOnSite
) : IResponsibleGaming {
    val alraDor: IAlraDor = alraDor
    val timeOnSite: ITimeOnSite = timeOnSite

    /**
     * Ends the reality check's observation once its settings modal closes; the reality check
     * (AlraDor) observes nothing until its use case runs, so there is nothing to end yet.
     */
    fun stopObservingProvider() {}

    companion object {
        // ValueProvider index 1's body: the holder's current instance.
        @JvmField
        val lazyFactory = lazy { ResponsibleGamingHolder.instance.value }
    }
}
