package com.salesforce.android.smi.core

/**
 * The core client's configuration. [localTimeToLocale] maps a device locale to the language that the deployment's
 * labels are asked in ("default" for any other).
 */
data class CoreConfiguration(
    override val instanceUrl: String,
    override val organizationId: String,
    override val developerName: String,
    val isCacheDebug: Boolean = false,
    val localTimeToLocale: Map<String, String> = emptyMap(),
) : Configuration
