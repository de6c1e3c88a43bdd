/*
 * Enumerates five log categories, each paired with a short package-name string.
 */
package com.salesforce.android.smi.core

enum class LogCategory(public val packageName: String) {
    SMI("smi"),
    COMMON("common"),
    NETWORK("network"),
    CORE("core"),
    UI("ui"),
}
