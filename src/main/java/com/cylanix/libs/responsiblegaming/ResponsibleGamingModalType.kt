package com.cylanix.libs.responsiblegaming

import com.cylanix.coremodules.webview.WebViewMode
import com.cylanix.coremodules.webview.WebViewModeOption

/**
 * The responsible gaming screens that ResponsibleGamingPresenter can show in a modal: the page's
 * path under the product's web site, the modal's title and the web view's auth mode.
 */
enum class ResponsibleGamingModalType(val path: String, val titleResId: Int, val authMode: WebViewMode) {
    RESPONSIBLE_PLAY("/consumer-protection/responsible-play", R.string.responsible_play_title, WebViewModeOption.Tertiary),
    REALITY_CHECK("/consumer-protection/reality-check", R.string.reality_check_title, WebViewModeOption.Tertiary),
    DEPOSIT_LIMITS("/consumer-protection/deposit-limits", R.string.deposit_limits_title, WebViewModeOption.Tertiary),
    ComplianceDocument("/consumer-protection/compliance", R.string.compliance_document_title, WebViewModeOption.Tertiary),
}
