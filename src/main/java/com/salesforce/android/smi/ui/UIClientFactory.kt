package com.salesforce.android.smi.ui

/**
 * Makes and holds the [UIClient]: [create] returns the held client for the same configuration and a new one for
 * another, [instance] the held one (null before [create] or after [destroy]).
 */
interface UIClientFactory {
    fun create(configuration: UIConfiguration): UIClient

    fun destroy()

    fun instance(): UIClient?
}
