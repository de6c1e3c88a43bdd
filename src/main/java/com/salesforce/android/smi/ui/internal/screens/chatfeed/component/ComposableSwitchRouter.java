/*
 * Lets one Function2 class restart any of thirty preview composables spread across the chat feed
 * component files. The Compose runtime calls invoke with a Composer and a boxed int; invoke
 * unboxes that int and passes the captured value, the Composer and the unboxed int to the target
 * chosen by selector. Selectors 0 to 28 are explicit, and any other value runs the short carousel
 * preview.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsisKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicatorKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CitationsFooterKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooterKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubbleKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooterKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreakKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntryKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntryKt;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition dispatcher for composables that take a single int argument.
 */
public final class ComposableSwitchRouter implements Function2 {
    /**
     * Never range-checked, so a value outside 0 to 28 runs the default branch instead of failing.
     */
    public final int selector;
    /**
     * Captured once and passed unchanged as the first argument of every target, so each
     * recomposition of this instance sees the same number.
     */
    public final int value;

    public ComposableSwitchRouter(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object slotTable) {
        // Copying the final fields into locals does not change behaviour, since neither can change
        // after construction.
        int selector = this.selector;
        Composer composer2 = (Composer) composer;
        // Forwarded as the last argument of every target, after the Composer.
        int flags = ((Integer) slotTable).intValue();
        int value = this.value;
        switch (selector) {
            // Branches are grouped by source file: 0 to 1 notification badge, 2 to 4 service
            // unavailable banner, 5 to 6 synthetic entry, 7 to 8 animated indicators, 9 citations
            // footer, 10 to 11 inbound footer, 12 to 17 message bubble, 18 to 23 outbound footer,
            // 24 page break, 25 to 27 attachment, 28 and the default carousel.
            case 0:
                return NotificationBadgeKt.notificationCounterBadgePreviewContent(value, composer2, flags);
            case 1:
                return NotificationBadgeKt.notificationBadgePreviewContent(value, composer2, flags);
            case 2:
                return ServiceUnavailableBannerKt.invokeDisconnectedPreview(value, composer2, flags);
            case 3:
                return ServiceUnavailableBannerKt.invokeConnectedPreview(value, composer2, flags);
            case 4:
                return ServiceUnavailableBannerKt.invokeBusinessHoursPreview(value, composer2, flags);
            case 5:
                return SyntheticEntryContainerKt.invokeSyntheticDateBreakPreview(value, composer2, flags);
            case 6:
                return SyntheticEntryContainerKt.invokeSyntheticPreChatPreview(value, composer2, flags);
            case 7:
                return AnimatedEllipsisKt.invokeAnimatedEllipsisPreview(value, composer2, flags);
            case 8:
                return AnimatedProgressIndicatorKt.animatedProgressIndicatorPreviewRecompose(value, composer2, flags);
            case 9:
                return CitationsFooterKt.updateCitationContentEntryPreview(value, composer2, flags);
            case 10:
                return InboundFooterKt.invokePreview(value, composer2, flags);
            case 11:
                return InboundFooterKt.invokeRevisedPreview(value, composer2, flags);
            case 12:
                return MessageBubbleKt.invokeMessageBubblePlaceholderLocalPreview(value, composer2, flags);
            case 13:
                return MessageBubbleKt.invokeMessageBubblePlaceholderPreview(value, composer2, flags);
            case 14:
                return MessageBubbleKt.invokeMessageBubbleRemotePreview(value, composer2, flags);
            case 15:
                return MessageBubbleKt.invokeMessageBubbleLocalPreview(value, composer2, flags);
            case 16:
                return MessageBubbleKt.invokeMessageBubbleLocalLeadingPreview(value, composer2, flags);
            case 17:
                return MessageBubbleKt.invokeMessageBubbleRemoteLeadingPreview(value, composer2, flags);
            case 18:
                return OutboundFooterKt.invokeDeliveredPreview(value, composer2, flags);
            case 19:
                return OutboundFooterKt.invokeErrorPreview(value, composer2, flags);
            case 20:
                return OutboundFooterKt.invokeReadPreview(value, composer2, flags);
            case 21:
                return OutboundFooterKt.invokeSentPreview(value, composer2, flags);
            case 22:
                return OutboundFooterKt.invokeSendingPreview(value, composer2, flags);
            case 23:
                return OutboundFooterKt.invokeErrorSizePreview(value, composer2, flags);
            case 24:
                return PageBreakKt.invokePageDividerPreviewLambda(value, composer2, flags);
            case 25:
                return AttachmentEntryKt.attachmentOutboundPreviewLambda(value, composer2, flags);
            case 26:
                return AttachmentEntryKt.attachmentInboundPreviewUnknownLambda(value, composer2, flags);
            case 27:
                return AttachmentEntryKt.attachmentInboundPreviewLambda(value, composer2, flags);
            case 28:
                return CarouselEntryKt.invokeCarouselEntryPreview(value, composer2, flags);
            // Because this branch covers every value above 28, a new preview added without its own
            // case would run the short carousel preview instead.
            default:
                return CarouselEntryKt.invokeCarouselEntryShortPreview(value, composer2, flags);
        }
    }
}
