/*
 * Holds the context, listener and flow config so a seed provider arriving later can be passed with
 * them to the welcome's handleWorkflows.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider

class HandleWorkflowsFunction(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
    private val config: FlowConfig
) : (SeedProvider) -> Unit {
    override fun invoke(seed: SeedProvider) {
        welcome.handleWorkflows(context, listener, config, seed)
    }
}
