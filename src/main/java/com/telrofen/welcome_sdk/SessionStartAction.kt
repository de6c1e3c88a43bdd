/*
 * Maps a fetched FlowConfigResponse to a CompletableSource for flatMapCompletable. Its Action
 * builds the internal configuration and then applies it to IncodeWelcome in a fixed sequence of
 * calls.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.CompletableSource
import io.reactivex.functions.Action

internal class SessionStartAction(
    private val sessionConfig: SessionConfig,
    private val modules: Modules,
    private val welcome: IncodeWelcome,
    private val useFlow: Boolean,
    private val context: Context,
    private val moduleState: EventCallback
) : (FlowConfigResponse) -> CompletableSource {

    override fun invoke(flowConfigResponse: FlowConfigResponse): CompletableSource =
        io.reactivex.internal.operators.completable.b_2(Action {
            // Modules are only forwarded when the session has an interview attached
            val modules = if (this.sessionConfig.interviewId != null) {
                this@SessionStartAction.modules
            } else {
                null
            }
            val internalConfig = this.welcome.createFlowConfig(modules, flowConfigResponse)

            // The finish event is logged only when useFlow is true and an interview ID exists. It
            // is logged before the disk space is computed.
            if (this.useFlow) {
                sessionConfig.interviewId?.let { welcome.logFinishGptEvent(it) }
            }
            this.welcome.calculateDiskSpace(this.context, internalConfig)

            // The config is stored and validation modules are set up before handleModules runs
            // last.
            this.welcome.setInternalConfig(this.sessionConfig, internalConfig)
            this.welcome.setupValidationModules(internalConfig, this.sessionConfig)
            this.welcome.handleModules(this.context, internalConfig, this.moduleState)
        }, 3)
}
