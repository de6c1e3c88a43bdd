/*
 * Reads wall-clock milliseconds through one object, so every time read goes through one call.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

internal object InternalDate {
    fun currentTime() = System.currentTimeMillis()
}
