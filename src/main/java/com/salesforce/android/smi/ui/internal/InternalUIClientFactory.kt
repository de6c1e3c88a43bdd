package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIClientFactory
import com.salesforce.android.smi.ui.UIConfiguration

/**
 * The primary factory for creating the public UIClient for SMI UI
 */
internal object InternalUIClientFactory :
    SingletonHolder<UIClient, UIConfiguration>({ InternalUIClient.create(it) }, { configuration, newArg ->
        // A new instance is needed whenever the configuration changes
        configuration != newArg
    }),
    UIClientFactory {

    // Synchronized so concurrent callers cannot each create an instance. The same configuration
    // returns the held client, and a different one replaces it.
    @Synchronized
    override fun create(configuration: UIConfiguration): UIClient {
        return getIdempotentInstance(configuration)
    }

    override fun destroy() {
        destroyInstance()
    }

    override fun instance(): UIClient? {
        return getInstance()
    }
}
