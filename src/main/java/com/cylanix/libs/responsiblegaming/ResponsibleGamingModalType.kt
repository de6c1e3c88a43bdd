package com.cylanix.libs.responsiblegaming

/**
 * The responsible gaming screens that ResponsibleGamingPresenter can show in a modal.
 */
enum class ResponsibleGamingModalType {
    RESPONSIBLE_PLAY,
    REALITY_CHECK,
    DEPOSIT_LIMITS,
    ComplianceDocument,
}
