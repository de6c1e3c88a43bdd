/*
 * Shows the DEPOSIT_LIMITS modal with the caller's header and footer flags through safeClientCall,
 * so errors are logged and rethrown.
 */
package com.cylanix.unifiedmodules.responsiblegaming.domain

import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.libs.responsiblegaming.ResponsibleGamingModalType

suspend fun presentGlobalDepositLimits(
    responsibleGamingData: ResponsibleGamingData
) = safeClientCall {
    with(ResponsibleGaming.lazyFactory.value) {
        // join suspends until the presentation job completes, so the caller resumes only
        // afterwards.
        responsibleGamingPresenter.presentModal(
            ResponsibleGamingModalType.DEPOSIT_LIMITS,
            null,
            showHeader = responsibleGamingData.showHeader,
            showFooter = responsibleGamingData.showFooter
        ).join()
    }
}
