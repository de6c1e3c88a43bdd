/*
 * Holds one Koin qualifier named "globalScope", created once, so every caller shares it.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

internal object GlobalScopeHolder {
    private val globalScope = named("globalScope")

    fun getGlobalScope(): StringQualifier {
        return globalScope
    }
}
