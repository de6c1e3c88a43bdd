package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

/** The answer of `embeddedservice/v1/embedded-service-config`: the deployment's configuration. */
data class RemoteConfigurationResponse(
    val orgId: String?,
    val name: String?,
    val deploymentType: String?,
    val language: String?,
)
