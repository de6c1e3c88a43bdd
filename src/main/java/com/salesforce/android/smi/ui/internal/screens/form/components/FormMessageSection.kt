/*
 * Renders one form input section in Compose: a title with a required marker, an optional hint, and
 * a scrollable box that holds FormSingleInput. Sections that are not SingleInputSection produce no
 * UI at all. A single remembered scrollState is shared by the box's verticalScroll, a global
 * layout listener and the input-change callback. Both the listener and the callback launch
 * scrollBy in the remembered coroutine scope to keep the input pinned to its bottom. Each time a
 * different input id is shown, focus is cleared and then moved to the title after a short delay.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInput
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?
) {

    // Shared by the Box's verticalScroll, the layout listener and onInputChanged, so all three
    // read and move the same scroll position.
    val scrollState = rememberScrollState()

    val scope = rememberCoroutineScope()

    // Scroll to the bottom of the section whenever the layout changes.
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Keyed on the observer, so a new observer gets a fresh listener and the old one is removed.
    // onDispose unregisters the listener so it does not outlive this composition.
    DisposableEffect(viewTreeObserver) {

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // canScrollForward is false when the content already sits at the bottom or fits the
            // box, so most layout passes launch no coroutine.
            if (scrollState.canScrollForward) {
                scope.launch {
                    // The scroll distance is what remains to the end. For example, with maxValue
                    // 800 and value 300 it scrolls 500 px and lands exactly at the bottom.
                    scrollState.scrollBy((scrollState.maxValue - scrollState.value).toFloat())
                }
            }
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Request focus on the input on start.
    val focusRequester = remember { FocusRequester() }
    // Used by the focus effect below to drop the current focus before the title requests it.
    val focusManager = LocalFocusManager.current

    // Only single input sections are rendered.
    (section as? InputSection.SingleInputSection)?.let { singleInputSection ->
        val input = singleInputSection.input

        // A null required counts as not required because of the == true check. Only a required
        // input's title is wrapped by the required string resource.
        val titleComp =
            if (input.required == true) {
                stringResource(R.string.smi_form_message_required, input.label.title)
            } else {
                input.label.title
            }

        // Becomes the title's stateDescription, so required inputs announce the required wording
        // separately from the visible marker.
        val titleAccessibility =
            if (input.required == true) {
                stringResource(R.string.smi_form_message_section_required_acccessibility, input.label.title)
            } else {
                input.label.title
            }

        val inputId = singleInputSection.input.id

        // Keyed on inputId, so this runs once per distinct input and not on every recomposition.
        // It force-clears focus, waits 100 ms, and only then requests focus on the title.
        LaunchedEffect(inputId) {
            focusManager.clearFocus(true)
            delay(100)
            focusRequester.requestFocus()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(), // Take full width
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
            horizontalAlignment = Alignment.Start
        ) {
            // apply accessibility on input title
            val semantics = stringResource(R.string.smi_form_message_screen_accessibility, titleComp)

            // The caller's modifier is applied to this title Text, not to the Column.
            // focusRequester comes before focusable so that the requested focus lands on this
            // node.
            Text(
                text = titleComp,
                modifier = modifier
                    .semantics { this.applyAccessibilityText(semantics, titleAccessibility) }
                    .focusRequester(focusRequester)
                    .focusable()
                    .fillMaxWidth()
                    .padding(SMIDimens.Padding.dp8),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.branding.form.formInputTitleText
            )
            // Hint text is shown only when the input has one.
            input.hintText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.Padding.dp8),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.branding.form.formSubTitleText
                )
            }

            // Only this Box scrolls, so the title and hint stay in place while long input content
            // scrolls beneath them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.form.formInputBackground, shape = RectangleShape)
                    .verticalScroll(scrollState)
            ) {
                // onInputChanged repeats the bottom-scroll used by the layout listener, so the
                // latest content stays in view while the user edits.
                FormSingleInput(
                    input = input,
                    error = validationError,
                    onInputChanged = {
                        // scroll to the bottom of the layout on any interaction.
                        if (scrollState.canScrollForward) {
                            scope.launch {
                                scrollState.scrollBy((scrollState.maxValue - scrollState.value).toFloat())
                            }
                        }
                    }
                )
            }
        }
    }
}

// apply accessibility on given input title
private fun SemanticsPropertyReceiver.applyAccessibilityText(semantics: String, accessibility: String) {
    // The screen-string wrapping of titleComp replaces what accessibility services read for the
    // title.
    contentDescription = semantics
    stateDescription = accessibility
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormMessageSectionPreview() {
    val previewEntry = PreviewTestData.formEntry
    // These casts assume the preview entry is an InputsFormat whose first section is a single
    // input. Any other shape throws ClassCastException.
    val section = (previewEntry.getMessageContent() as FormFormat.InputsFormat).sections.first() as InputSection.SingleInputSection

    // Fill the input with many lines of content so that the layout needs to scroll
    (section.input as Input.TextInput).value = List(100) { it.toString() }.joinToString("\n")

    // SMITheme supplies the MaterialTheme.branding colors that the section reads.
    SMITheme {
        // No validation error is passed, so the preview shows only the long filled input that
        // forces the box to scroll.
        FormMessageSection(section = section, validationError = null)
    }
}
