/*
 * Renders a single-choice form question as a title above a dropdown field. The chosen value is not
 * kept here: the field shows state.answer, and a pick sends the question id and option to
 * onAnswerChanged, so the field changes only when the caller supplies a new state. Only the menu's
 * open flag is local.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsSelectInputUiState

/**
 * Each selection is tagged with state.id, so one callback can serve many questions; picking "B"
 * for id "q1" calls onAnswerChanged("q1", "B").
 */
@Composable
fun FormsSelectInputScreen(
    state: FormsSelectInputUiState,
    onAnswerChanged: (id: String, newAnswer: String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        Text(
            text = state.questionText,
            style = WelcomeTheme.ThemeTypography.titleLargeStyle.copy(color = WelcomeTheme.ThemeColors.textColor),
        )
        Spacer(modifier = Modifier.size(8.dp))
        DropdownOptions(
            options = state.options,
            state.answer
        ) { answer ->
            onAnswerChanged.invoke(state.id, answer)
        }
    }
}

@Composable
private fun DropdownOptions(
    options: List<String>,
    answer: String,
    onSelectionChanged: (String) -> Unit
) {
    // Kept across recompositions, and it also sets the arrow icon: up while the menu is open, down
    // while it is closed.
    var isExpanded by remember { mutableStateOf(false) }
    val onDropdownExpanded = { isExpanded = true }
    val onDropdownDismissed = { isExpanded = false }
    Box(contentAlignment = Alignment.TopStart) {
        // Disabled and read-only, so the field takes no typing and handles no taps itself;
        // onValueChange is empty because the value comes only from answer.
        OutlinedTextField(
            value = answer,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            modifier = Modifier
                .fillMaxWidth(1f),
            trailingIcon = {
                val icon = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
                Icon(imageVector = icon, contentDescription = null)
            }
        )
        // Overlay covering the field so a tap anywhere on it opens the menu
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(onClick = onDropdownExpanded)
        )
        // Tapping outside or pressing back closes the menu without calling onSelectionChanged, so
        // the answer stays unchanged.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDropdownDismissed,
        ) {
            // Items keep list order; an empty list opens an empty menu, and duplicate strings
            // report the same value.
            options.forEach { option: String ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                        )
                    },
                    onClick = {
                        onSelectionChanged.invoke(option)
                        isExpanded = false
                    }
                )
            }
        }
    }
}

/**
 * A callback that ignores answers means selections here never change the shown value.
 */
@Composable
private fun Preview_FormsSelectInputScreen() {
    FormsSelectInputScreen(
        state = FormsSelectInputUiState.previewData(),
        onAnswerChanged = { _, _ -> }
    )
}
