package com.salesforce.android.smi.ui.internal.theme.colors

import com.salesforce.android.smi.ui.internal.theme.colors.branding.CarouselBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.CommonBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FallbackBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FormBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.LoadingBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.OptionsBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.PreChatBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.TranscriptBranding

/** Every screen's branding, each made from one set of colour tokens. */
data class SMIBrandingTokens internal constructor(
    val chatFeed: ChatFeedBranding,
    internal val common: CommonBranding,
    internal val form: FormBranding,
    internal val options: OptionsBranding,
    internal val transcript: TranscriptBranding,
    internal val carousel: CarouselBranding,
    internal val preChat: PreChatBranding,
    internal val loading: LoadingBranding,
    internal val fallback: FallbackBranding,
) {
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        ChatFeedBranding(colorTokens),
        CommonBranding(colorTokens),
        FormBranding(colorTokens),
        OptionsBranding(colorTokens),
        TranscriptBranding(colorTokens),
        CarouselBranding(colorTokens),
        PreChatBranding(colorTokens),
        LoadingBranding(colorTokens),
        FallbackBranding(colorTokens),
    )
}
