/*
 * Restarts one of thirty preview or sample composables covering conversation entries, form
 * responses, rich links, system messages, text bubbles, a fallback dialog and entry placeholders.
 * Each instance captures only its variant and the changed flags. invoke forwards those flags, the
 * Composer and the unboxed changed Integer to the chosen static function. Cases 0 through 28 each
 * name one target. Every other value, including negatives, falls to the remote placeholder
 * preview.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialogKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.ComposedEntryPlaceholderKt;

import kotlin.jvm.functions.Function2;

public final class EntryComposableDispatch implements Function2 {
    // Selects which preview composable is recomposed.
    public final int variant;
    /**
     * Passed unchanged to every target. Unlike the restarters here that call composables directly,
     * this class does not set bit 0 itself.
     */
    public final int changedFlags;

    public EntryComposableDispatch(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int changed = this.changedFlags;
        switch (this.variant) {
            // Case 0 is the date break preview and case 1 the form message preview. Numbers run in
            // groups by entry kind, so renumbering shifts which composable an existing number
            // selects.
            case 0:
                return DateBreakEntryKt.dateBreakEntryPreviewLambda(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 1:
                return FormMessageEntryKt.formMessageEntryPreviewLambda(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Cases 2 to 6 cover form response renderings in this order: loading preview, success,
            // loading, error and error preview.
            case 2:
                return FormResponseEntryKt.invokeFormResponseEntryLoadingPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 3:
                return FormResponseEntryKt.invokeFormSuccess(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 4:
                return FormResponseEntryKt.invokeFormLoading(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 5:
                return FormResponseEntryKt.invokeFormError(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 6:
                return FormResponseEntryKt.invokeFormResponseEntryErrorPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Case 7 is the list picker preview. Case 8 is the single participant change preview
            // and case 9 the general one.
            case 7:
                return ListPickerEntryKt.renderListPickerEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 8:
                return ParticipantChangedEntryKt.invokeParticipantChangedEntrySinglePreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 9:
                return ParticipantChangedEntryKt.invokeParticipantChangedEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Cases 10 and 11 both target pre-chat bubble entries. Case 12 is the progress
            // indicator and 13 quick replies.
            case 10:
                return PreChatEntryKt.invokePreChatBubbleEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 11:
                return PreChatEntryKt.invokePreChatBubbleEntry(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 12:
                return ProgressIndicatorEntryKt.progressIndicatorPreviewContent(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 13:
                return QuickRepliesEntryKt.callQuickRepliesEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Cases 14 to 16 are rich link previews: inbound, outbound, and outbound with an
            // image.
            case 14:
                return RichLinkEntryKt.RichLinkEntryInboundPreviewScope(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 15:
                return RichLinkEntryKt.RichLinkEntryOutboundPreviewScope(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 16:
                return RichLinkEntryKt.RichLinkEntryOutboundImagePreviewScope(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Cases 17 to 20 render system message previews: routing result transfer, routing
            // result, plain text and web view.
            case 17:
                return SystemMessageRoutingResultEntryKt.renderSystemMessageRoutingResultTransferEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 18:
                return SystemMessageRoutingResultEntryKt.renderSystemMessageRoutingResultEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 19:
                return SystemMessageTextEntryKt.renderSystemMessageTextEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 20:
                return SystemMessageWebViewEntryKt.invokeSystemMessageWebViewEntryPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Cases 21 to 24 are text bubble previews: inbound, inbound with multiple citations,
            // inbound with a phone number, and outbound.
            case 21:
                return TextEntryKt.invokeTextBubbleInboundPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 22:
                return TextEntryKt.invokeTextBubbleInboundMultipleCitationsPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 23:
                return TextEntryKt.invokeTextBubbleInboundPhoneNumberPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 24:
                return TextEntryKt.invokeTextBubbleOutboundPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Cases 25 and 26 are the unknown entry previews, outbound then inbound, and case 27
            // is the fallback message dialog.
            case 25:
                return UnknownEntryKt.invokeUnknownEntryOutboundPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 26:
                return UnknownEntryKt.invokeUnknownEntryInboundPreview(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 27:
                return FallbackMessageDialogKt.fallbackMessageDialogPreviewBridge(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Case 28 is the local composed entry placeholder. The remote one sits in default, so
            // an out-of-range number such as 30 or -1 renders it instead of failing.
            case 28:
                return ComposedEntryPlaceholderKt.composedEntryContainerLocalPreviewContent(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return ComposedEntryPlaceholderKt.composedEntryContainerRemotePreviewContent(changed, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
