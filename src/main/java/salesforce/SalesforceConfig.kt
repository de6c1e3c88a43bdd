package salesforce

import com.cylanix.unifiedmodules.salesforce.domain.SalesforceEnvironment

/**
 * The chat's settings from container.properties: its environment, and the organization, instance URL and open-chat
 * action that a build may set in place of the environment's own.
 */
data class SalesforceConfig(
    val salesforceEnvironment: SalesforceEnvironment,
    val organizationIdOverride: String?,
    val instanceUrlOverride: String?,
    val chatIdOverride: String?,
)
