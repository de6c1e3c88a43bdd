package com.cylanix.libs.responsiblegaming

import com.cylanix.libs.permissions.location.ValueProvider
import com.cylanix.libs.responsiblegaming.alrador.IAlraDor
import com.cylanix.libs.responsiblegaming.alrador.AlraDor
import com.cylanix.libs.responsiblegaming.timeOnSite.ITimeOnSite
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSite
import coreioc.ICoreIoC
import gamingapi.IResponsibleGaming

public class ResponsibleGaming(
    val ioc: ICoreIoC,
    val responsibleGamingPresenter: ResponsibleGamingPresenter,
    alraDor: AlraDor,
    timeOnSite: TimeOnSite
) : IResponsibleGaming {
    val alraDor: IAlraDor = alraDor
    val timeOnSite: ITimeOnSite = timeOnSite

    companion object {
        @JvmField
        val instance = lazy(ValueProvider(1))
    }
}
