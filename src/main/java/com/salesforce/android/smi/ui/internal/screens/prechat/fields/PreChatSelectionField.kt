/*
 * Renders a pre-chat choice-list field as a dropdown and keeps the field's userInput in step with
 * the shown selection. The composable builds the option list with an extra "none" entry. It picks
 * a starting value, either the one matching the existing user input or the last default, and
 * writes it into the field until the user picks an item. Each pick goes through
 * handleItemSelected, which updates the remembered index, value and picked flag, and revalidates
 * when errors are shown.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropdownMenu
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * PreChat field to present a list of options to the user to select.
 */
@Composable
internal fun PreChatSelectionField(
    modifier: Modifier = Modifier,
    matchUserInput: Boolean,
    preChatField: ChoiceListField,
    displayValidationErrors: Boolean = false,
    imeOptions: ImeOptions,
) {
    // Keyed on displayValidationErrors, so switching that flag re-seeds the shown error from the
    // field's current errorType.
    val validationError = remember(displayValidationErrors) { mutableStateOf<PreChatErrorType?>(preChatField.errorType) }
    // In this code the flag is only set by handleItemSelected and read to stop the preselection
    // from overwriting userInput. rememberSaveable keeps it across configuration changes.
    val showDropdown = rememberSaveable { mutableStateOf(false) }

    // This entry is prepended to the field's values before sorting, so the user can pick it like
    // any other option.
    val noneValue = ChoiceListValue(
        -1,
        "",
        "",
        true,
        stringResource(R.string.smi_pre_chat_choice_list_none),
    )

    // Remembered without keys, so the list is built once. sortedBy is stable, so entries with
    // equal order keep their input order, with the none entry ahead of them.
    val list = remember {
        mutableStateOf(
            (listOf(noneValue) + preChatField.choiceList.choiceListValues)
                .sortedBy { it.order },
        )
    }

    val selectedValue = remember {
        mutableStateOf(
            when {
                // With matchUserInput, the value whose name equals userInput is chosen, or null if
                // none matches. Otherwise the last value flagged as default wins, e.g. when two
                // values are defaults, the later one in sorted order is chosen.
                matchUserInput -> list.value.find { it.choiceListValueName == preChatField.userInput }
                else -> list.value.findLast { it.isDefaultValue }
            },
        )
    }

    /* Until the user picks an option, keeps the preselected value as the field input. */
    if (!showDropdown.value) {
        // Runs on every recomposition until a pick is made. When selectedValue is null, userInput
        // is left unchanged.
        selectedValue.value?.choiceListValueName
            ?.also { preChatField.userInput = it }
    }

    // Computed after the block above, so it finds the preselected item. It is -1 when no name
    // matches userInput.
    val selectedIndex = remember {
        mutableIntStateOf(
            list.value.indexOfFirst { it.choiceListValueName == preChatField.userInput },
        )
    }

    val label = preChatField.mapToLabel()
    val describedBy = preChatField.mapToContentDescription()

    FormDropdownMenu(
        modifier = modifier
            .fillMaxWidth(1f)
            .semantics(mergeDescendants = false) {
                // The assertive live region asks accessibility services to announce changes at
                // once.
                applyContentDescription(describedBy)
                liveRegion = LiveRegionMode.Assertive
            },
        isEditable = preChatField.isEditable && !matchUserInput,
        label = label,
        items = list.value,
        errorType = validationError.value,
        supportingText = {
            PreChatValidationError(
                isValidationError = displayValidationErrors,
                validationError = validationError.value ?: PreChatErrorType.None,
                label = preChatField.labels.display,
            )
        },
        selectedIndex = selectedIndex.intValue,
        imeOptions = imeOptions,
        onItemSelected = { position, item ->
            handleItemSelected(
                preChatField,
                displayValidationErrors,
                selectedIndex,
                selectedValue,
                showDropdown,
                validationError,
                position,
                item,
            )
        },
    )
}

/**
 * The preview sets a RequiredField error and displays validation errors, so the error text
 * appears.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatSelectionFieldPreview() {
    // apply changes the shared PreviewTestData object in place rather than a copy.
    val preChatField = PreviewTestData.choiceListField.apply {
        errorType = PreChatErrorType.RequiredField
    }
    SMITheme {
        PreChatSelectionField(
            matchUserInput = false,
            preChatField = preChatField,
            displayValidationErrors = true,
            imeOptions = ImeOptions.Default,
        )
    }
}

private fun SemanticsPropertyReceiver.applyContentDescription(describedBy: String) {
    contentDescription = describedBy
}

/**
 * Applies a user pick to the remembered state and to the field itself, so later submission reads
 * the chosen name.
 */
private fun handleItemSelected(
    field: ChoiceListField,
    displayValidationErrors: Boolean,
    selectedIndex: MutableIntState,
    selectedValue: MutableState<ChoiceListValue?>,
    showDropdown: MutableState<Boolean>,
    validationError: MutableState<PreChatErrorType?>,
    position: Int,
    item: ChoiceListValue,
) {
    selectedIndex.intValue = position
    selectedValue.value = item
    // selectedValue was just set to item, so its name is used. The empty fallback only covers a
    // null value.
    field.userInput = selectedValue.value?.choiceListValueName ?: ""
    // Marks that a pick happened, which stops the composable from resetting userInput to the
    // preselected value.
    showDropdown.value = true

    if (displayValidationErrors) {
        // Revalidation runs only while errors are displayed; otherwise errorType keeps its earlier
        // value.
        field.errorType = field.validate()
        validationError.value = field.errorType
    }
}
