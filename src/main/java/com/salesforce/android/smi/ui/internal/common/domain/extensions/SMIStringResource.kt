/*
 * Holds a primary text and an optional secondary one, and turns any String into a resource with
 * only the primary text set.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

internal data class SMIStringResource(val primaryText: String, val secondaryText: String? = null) {
    companion object {
        val String.toStringResource: SMIStringResource
            get() = SMIStringResource(this)
    }
}
