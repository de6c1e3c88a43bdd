package msp

import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSiteConfig

/** The time-on-site settings of the MSP config: the reporting interval by default, and for the states (region codes) that set their own. */
data class MSPConfigResponse(
    val defaultConfig: TimeOnSiteConfig,
    val stateConfigs: Map<String, TimeOnSiteConfig>?,
)
