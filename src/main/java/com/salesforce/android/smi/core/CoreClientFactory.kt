package com.salesforce.android.smi.core

import android.content.Context

/** Makes the [CoreClient] for a configuration; the same configuration gets the same client. */
interface CoreClientFactory {
    fun create(context: Context, configuration: Configuration): CoreClient
}
