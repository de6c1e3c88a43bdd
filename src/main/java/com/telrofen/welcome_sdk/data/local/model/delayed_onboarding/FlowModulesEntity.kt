package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * Data class: equality compares all five fields, id included.
 */
internal data class FlowModulesEntity(
    val id: Long,
    val flowConfigId: Long,
    val moduleTypeName: String,
    val moduleId: Long,
    val moduleIndex: Int
) {
    /** The module's place in its flow, by which the sync runs the modules in turn. */
    fun getOrder(): Int = moduleIndex
}
