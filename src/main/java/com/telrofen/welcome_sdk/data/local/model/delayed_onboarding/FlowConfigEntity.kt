/*
 * Links a flow configuration id to its flow tag, which may be null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

internal data class FlowConfigEntity(
    val id: Long,

    val flowTag: String?
)
