/*
 * Sends a two-argument call to one of 27 static recompose functions for the chat feed, form,
 * options, pre-chat, transcript viewer and markdown table screens. Each instance stores a target
 * id and an int when it is built, and both are final, so an instance always calls the same target.
 * invoke passes the stored int first, then the Composer and the unboxed Integer it receives, and
 * returns whatever that target returns.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownTableKt;
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainerKt;
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionKt;
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormTextInputKt;
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteKt;
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenuKt;
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanelKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatScreenKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckboxKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropDownMenuKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxFieldKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionFieldKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextFieldKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsFieldKt;
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerScreenKt;

import kotlin.jvm.functions.Function2;

/* Shared recomposition callback; lambdaId selects which composable is restarted. */
public final class PlaceholderContentInvoker implements Function2 {
    /**
     * Selects the target: ids 0 to 25 each map to their own case, and any other value goes to the
     * default branch.
     */
    public final int lambdaId;
    /**
     * Passed unchanged as the first argument of every target call, whatever the id.
     */
    public final int changed;

    /**
     * The first parameter becomes changed and the second becomes lambdaId, so new
     * PlaceholderContentInvoker(5, 3) stores lambdaId 3 and changed 5, and invoke then calls
     * recomposePageBreakPlaceholder(5, composer, n). Swapping the two arguments calls a different
     * composable.
     */
    public PlaceholderContentInvoker(int i, int i2) {
        this.lambdaId = i2;
        this.changed = i;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. A different type throws
     * ClassCastException when the cast runs, and a null obj2 throws NullPointerException when it
     * is unboxed. No target is called in either case.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts and unboxes the arguments in the same way and differs only in the
        // target function. Adding a target means adding a case and leaving the default branch
        // last.
        switch (this.lambdaId) {
            case 0:
                return ComposedEntryPlaceholderKt.recomposeComposedEntryPlaceholder(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposedEntryPlaceholderKt.recomposeComposedEntryPlaceholderPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LoadingFeedPlaceholderKt.recomposeLoadingFeedPlaceholder(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return PageBreakPlaceholderKt.recomposePageBreakPlaceholder(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return PageBreakPlaceholderKt.recomposePageBreakPlaceholderPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return FormMessageSectionContainerKt.recomposeFormMessageSectionContainer(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return FormMessageSectionKt.recomposeFormMessageSection(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return FormTextInputKt.recomposeFormTextInput(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ConversationOptionsRouteKt.recomposeConversationOptionsRoute(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ClientMenuKt.recomposeClientMenu(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SearchPanelKt.recomposeSearchPanel(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SearchPanelKt.recomposeRecentQueries(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return SearchPanelKt.recomposeSearchPanelActiveRecentsPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return SearchPanelKt.recomposeSearchPanelActiveResultsPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return PreChatScreenKt.recomposePreChatScreen(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return PreChatScreenKt.recomposePreChatContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return PreChatScreenKt.recomposePreChatScreenPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return FormCheckboxKt.recomposeFormCheckbox(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return FormDropDownMenuKt.recomposeFormDropDownMenu(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return PreChatCheckboxFieldKt.recomposePreChatCheckboxField(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return PreChatSelectionFieldKt.recomposePreChatSelectionField(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return PreChatTextFieldKt.recomposePreChatTextField(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return TermsAndConditionsFieldKt.recomposeTermsAndConditionsField(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return TranscriptViewerScreenKt.recomposeTranscriptViewerScreen(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return TranscriptViewerScreenKt.recomposeTranscriptViewerContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return TranscriptViewerScreenKt.recomposeTranscriptViewerScreenPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Any id outside 0 to 25, negative ones included, reaches this branch, so an
            // unexpected id recomposes the markdown table instead of failing.
            default:
                return InternalMarkdownTableKt.recomposeInternalMarkdownTable(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
