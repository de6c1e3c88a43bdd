/*
 * Draws a rounded, bordered chat input row that scrolls horizontally, with optional attachment
 * thumbnails ahead of a text field of up to six lines. The caller owns the text and the
 * attachments: edits go out through onValueChange, and removals go out as an index through
 * onIndexRemoved. Two triggers keep the row scrolled to its end. One is a global layout listener
 * on the hosting view, added in a DisposableEffect and removed on dispose. The other is a
 * LaunchedEffect keyed on the text. Both call scrollToEndOnLayout, which launches the scroll in
 * the composable's coroutine scope.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateless: the field always shows exactly `text`, so if a caller ignores onValueChange, typing
 * leaves the field unchanged.
 */
@Composable
internal fun RichInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    text: String,
    attachments: List<Attachment>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // One scroll state is shared by the row's horizontalScroll and both scroll triggers, and it is
    // remembered so the position survives recomposition.
    val scrollState = rememberScrollState()
    // Scrolls launched here are tied to this composable and are cancelled when it leaves
    // composition.
    val scope = rememberCoroutineScope()
    val viewTreeObserver = LocalView.current.viewTreeObserver
    // The effect is keyed on the observer, so if the hosting view's observer changes, the old
    // listener is removed before a new one is added.
    DisposableEffect(viewTreeObserver) {
        createLayoutListenerEffect(
            viewTreeObserver,
            scrollState,
            scope,
            this,
        )
    }

    // Keep the end of the input field in view whenever the text changes.
    LaunchedEffect(text) {
        // This runs when the field enters composition and again for each new text value;
        // recomposing with the same text does not restart it.
        scrollToEndOnLayout(scrollState, scope)
    }

    // While disabled, any typed text still takes up its space in the layout but is drawn
    // transparent.
    val inputFieldTextFieldTextColor =
        if (isEnabled) MaterialTheme.branding.common.inputText else Color.Transparent

    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .border(
                width = SMIDimens.Stroke.dp1,
                color = MaterialTheme.branding.common.inputBorder,
                shape = RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .background(
                color = MaterialTheme.branding.common.inputBackground,
                shape = RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .horizontalScroll(
                state = scrollState,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an empty list, nothing is placed before the text field. The scrolling row gives its
        // children an unbounded width, which the lazy attachment row can't be measured in, so it
        // takes at most the screen's width.
        attachments.takeIf { it.isNotEmpty() }?.let {
            // The cap is the screen width in dp, so on a 411 dp wide screen the attachment strip
            // is at most 411 dp wide.
            Box(modifier = Modifier.widthIn(max = LocalConfiguration.current.screenWidthDp.dp)) {
                InputFieldAttachments(
                    attachments = attachments,
                    onIndexRemoved = onIndexRemoved,
                )
            }
        }
        // The field is disabled together with the row, and it grows up to six lines tall before
        // scrolling its own content.
        TextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth(1f),
            enabled = isEnabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = inputFieldTextFieldTextColor),
            placeholder = {
                Text(
                    text = stringResource(R.string.smi_feed_input_text),
                    // While disabled the placeholder is shown as a loading shimmer.
                    modifier = if (!isEnabled) {
                        // The placeholder's text colour is transparent when disabled (see
                        // disabledPlaceholderColor), so only the shimmer shape is visible.
                        Modifier.shimmerBackground(
                            MaterialTheme.branding.loading.inputTextPlaceholder,
                            RoundedCornerShape(SMIDimens.Radius.dp24),
                        )
                    } else {
                        Modifier
                    },
                )
            },
            maxLines = 6,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder,
                unfocusedPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder,
                disabledPlaceholderColor = Color.Transparent,
            ),
        )
    }
}

// Scrolls to the end of the content when it can still scroll forward.
private fun scrollToEndOnLayout(scrollState: ScrollState, scope: CoroutineScope) {
    // When the position already equals maxValue, nothing is launched, so a layout pass at the end
    // does not start a coroutine.
    if (scrollState.canScrollForward) {
        scope.launch {
            // The distance is read when the coroutine runs, not when it is launched. With maxValue
            // 300 and value 120, it scrolls by 180 and lands at 300.
            scrollState.scrollBy((scrollState.maxValue - scrollState.value).toFloat())
        }
    }
}

/**
 * Returns the DisposableEffectResult, so it must be the last expression of a DisposableEffect
 * block, and that block's own scope must be passed in.
 */
private fun createLayoutListenerEffect(
    observer: ViewTreeObserver,
    scrollState: ScrollState,
    scope: CoroutineScope,
    disposableEffectScope: DisposableEffectScope,
): DisposableEffectResult {
    // Scroll to the end whenever the view's layout changes.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // This fires on every global layout of the whole view tree, not only on layouts of this
        // field.
        scrollToEndOnLayout(scrollState, scope)
    }
    // Registration happens when the effect starts. Removal uses the same listener instance, since
    // a different lambda would not match.
    observer.addOnGlobalLayoutListener(listener)

    // Without this, the listener would keep firing after the field leaves composition, holding on
    // to its scroll state and scope.
    return disposableEffectScope.onDispose {
        observer.removeOnGlobalLayoutListener(listener)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = false)
@Composable
private fun RichInputFieldEmptyPreview() {
    // Empty text with no attachments: no attachment box is placed, and the placeholder is shown in
    // its enabled colour.
    SMITheme {
        RichInputField(
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp8, horizontal = SMIDimens.Padding.dp8),
            text = "",
            attachments = listOf(),
            onValueChange = {},
            onIndexRemoved = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = false)
@Composable
private fun RichInputFieldPreview() {
    SMITheme {
        // Twenty identical attachments with an empty Uri fill the attachment strip, so the
        // screen-width cap and horizontal scrolling both come into play.
        val attachments = List(20) {
            Attachment(uri = Uri.EMPTY, mimeType = "audio/mpeg")
        }
        RichInputField(
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp8, horizontal = SMIDimens.Padding.dp8),
            text = "Nam luctus tempus dolor eu fringilla. Morbi lectus nibh, semper non enim id, molestie dapibus",
            attachments = attachments,
            onValueChange = {},
            onIndexRemoved = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = false)
@Composable
private fun RichInputFieldDisabledPreview() {
    SMITheme {
        val attachments = List(20) {
            Attachment(uri = Uri.EMPTY, mimeType = "audio/mpeg")
        }
        // The text is not empty, so the shimmer placeholder is not shown here. The text itself is
        // drawn transparent while the attachments stay visible.
        RichInputField(
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp8, horizontal = SMIDimens.Padding.dp8),
            isEnabled = false,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nam luctus tempus dolor eu fringilla. Morbi lectus nibh, semper non enim id, molestie dapibus",
            attachments = attachments,
            onValueChange = {},
            onIndexRemoved = {},
        )
    }
}
