package config

import com.cylanix.unifiedmodules.salesforce.domain.SalesforceEnvironment

/**
 * The case module's Salesforce settings that SalesforceWrapper holds: the environment, and the app id, access token
 * and endpoint that SalesforceStateFactory hands to the development config.
 */
class SalesforceConfiguration(
    @JvmField val environment: SalesforceEnvironment,
    @JvmField val appId: String,
    @JvmField val accessToken: String,
    @JvmField val endpoint: String,
)
