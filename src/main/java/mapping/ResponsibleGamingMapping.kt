package mapping

import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingData
import com.cylanix.unifiedmodules.responsiblegaming.plugin.ResponsibleGamingDTO

/** The page's header and footer flags as the domain functions take them. */
fun ResponsibleGamingDTO.toResponsibleGamingData() = ResponsibleGamingData(showHeader = showHeader, showFooter = showFooter)
