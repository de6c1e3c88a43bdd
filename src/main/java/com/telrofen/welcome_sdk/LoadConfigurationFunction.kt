/*
 * Stores a fetched server configuration on IncodeWelcome, then continues the chain with an OCR
 * data fetch.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig
import reactive.ScanOutcome

internal class LoadConfigurationFunction(
    private val welcome: IncodeWelcome
) : (ServerConfig) -> ScanOutcome {
    
    override fun invoke(serverConfig: ServerConfig): ScanOutcome {
        welcome.flowType = serverConfig.flowType()
        welcome.setServerConfiguration(serverConfig)
        
        // Each emitted OCR item also passes through OcrPassportHandler, which records passport ID
        // types.
        return welcome.incodeWelcomeRepository
            .fetchOCRData(welcome.incodeWelcomeRepository.token)
            .doOnNext(OcrPassportHandler(welcome))
    }
}
