package com.cylanix.unifiedmodules.responsiblegaming.domain

import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.libs.responsiblegaming.ResponsibleGamingModalType

/**
 * Shows the RESPONSIBLE_PLAY modal with the caller's header and footer flags through
 * safeClientCall, so errors are logged and rethrown.
 */
suspend fun presentResponsiblePlaySettings(
    responsibleGamingData: ResponsibleGamingData
) = safeClientCall {
    with(ResponsibleGaming.lazyFactory.value) {
        // join suspends until the presentation job completes, so the caller resumes only
        // afterwards.
        responsibleGamingPresenter.presentModal(
            ResponsibleGamingModalType.RESPONSIBLE_PLAY,
            null,
            showHeader = responsibleGamingData.showHeader,
            showFooter = responsibleGamingData.showFooter
        ).join()
    }
}
