/*
 * Wraps the workflow advance on the welcome instance as a no-argument callback.
 */
package com.telrofen.welcome_sdk

internal class AdvanceToNextModuleAction(private val welcome: IncodeWelcome) : () -> Unit {
    override fun invoke() = advanceToNextModule()

    private fun advanceToNextModule() {
        welcome.advanceToNextModuleInWorkflow()
    }
}
