/*
 * Renders one date question from a dynamic form as a title, a bordered tappable field showing the
 * formatted answer, and an optional date picker dialog. The composable keeps no state of its own.
 * Taps, dismissals and picked dates all go to the caller's callbacks, tagged with the question id,
 * and the caller must update the state for the screen to change.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

@Composable
fun FormsDateInputScreen(
    state: FormsDateInputUiState,
    onTextChanged: (questionId: String) -> Unit,
    onValueChanged: (questionId: String) -> Unit,
    onDateSelected: (questionId: String, date: Long?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        Text(
            text = state.questionText,
            style = WelcomeTheme.typography.getTitleLargeStyle()
                .copy(color = WelcomeTheme.colorScheme.getColorSurfaceVariant())
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Modifier order matters here: the border and click handling wrap the padding, so the
        // whole padded box is outlined and tappable, not just the text.
        Text(
            text = state.answerFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    2.dp,
                    WelcomeTheme.colorScheme.getColorContainer(),
                    RoundedCornerShape(8.dp)
                )
                .clickable { onTextChanged(state.id) }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = WelcomeTheme.typography.getTitleStyle()
                .copy(fontWeight = FontWeight.Normal),
        )

        // The dialog stays on screen while showDatePicker is true, because nothing here clears
        // that flag; the handlers of onValueChanged or onDateSelected must update state to close
        // it.
        if (state.showDatePicker) {
            IncodeDialogDatePicker(
                onDismissListener = { onValueChanged(state.id) },
                onDateSelectListener = { date -> onDateSelected(state.id, date) })
        }
    }
}

/* Screen Preview */

@Preview(name = "Default", device = Devices.PIXEL_4)
@Preview(name = "Large Font", device = Devices.PIXEL_4, fontScale = 2.0F)
@Composable
private fun Preview_FormsDateInputScreen() {
    // The callbacks do nothing, so the preview shows a static layout that never reacts to taps.
    FormsDateInputScreen(
        FormsDateInputUiState.previewData(),
        {},
        {},
        { _, _ -> }
    )
}
