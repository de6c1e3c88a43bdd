package com.salesforce.android.smi.core

import android.content.Context
import org.json.JSONObject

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
) : Configuration {
    companion object {
        /** The configuration in the app's assets file [fileName] (JSON: Url, OrganizationId, DeveloperName). */
        fun fromFile(context: Context, fileName: String = "configFile.json"): CoreConfiguration =
            JSONObject(context.assets.open(fileName).bufferedReader().use { it.readText() }).run {
                CoreConfiguration(getString("Url"), getString("OrganizationId"), getString("DeveloperName"))
            }
    }
}
