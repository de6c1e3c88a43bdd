package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObserveGeolocationTokensUseCase(
    private val coroutineScope: CoroutineScope,
    private val ioc: IocContainer,
) {

    fun startListening() {
        coroutineScope.launch {
            // Any failure resolving the SDK or collecting its events is swallowed, ending the
            // coroutine quietly; a null SDK collects nothing.
            runCatching {
                ioc.resolve(IGeolocationSdk::class.java)
                    ?.observableGeoTokenEvents
                    ?.collectLatest {
                    handleNewGeoTokenEvent()
                }
            }
        }
    }
}
