package com.salesforce.android.smi.core.internal

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreClientFactory

/** Holds the one core client; a new configuration replaces it. */
internal object InternalCoreClientFactory :
    SingletonHolder<CoreClient, Pair<Context, Configuration>>(
        { (context, configuration) -> InternalCoreClient(context, configuration) },
        { held, new -> held.second != new.second },
    ),
    CoreClientFactory {

    @Synchronized
    override fun create(context: Context, configuration: Configuration): CoreClient =
        getIdempotentInstance(context to configuration)
}
