/*
 * Shows the REALITY_CHECK modal with the caller's header and footer flags and suspends until it
 * ends; errors are logged and rethrown through safeClientCall.
 */
package com.cylanix.unifiedmodules.responsiblegaming.domain

import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.libs.responsiblegaming.ResponsibleGamingModalType

suspend fun presentAlraDorSettings(
    responsibleGamingData: ResponsibleGamingData
) = safeClientCall {
    with(ResponsibleGaming.lazyFactory.value) {
        responsibleGamingPresenter.presentModal(
            ResponsibleGamingModalType.REALITY_CHECK,
            null,
            showHeader = responsibleGamingData.showHeader,
            showFooter = responsibleGamingData.showFooter
        ).apply {
            // The handler runs whenever the modal's job completes, normally or by cancellation, so
            // provider observation always stops.
            invokeOnCompletion { stopObservingProvider() }
        }.join()
    }
}
