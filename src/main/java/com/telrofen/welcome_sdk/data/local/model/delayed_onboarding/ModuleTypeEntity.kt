/*
 * Data holder that identifies a module type by its name alone.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

internal data class ModuleTypeEntity(val name: String)
