/*
 * Renders the visible pre-chat form fields inside a padded, full-width column, using one of two
 * layouts. PreChatFormContainer pulls out the terms-and-conditions field and the ordinary
 * PreChatField entries, sorted by order, and then hands them to a layout. A plain column is used
 * when terms is the only visible field. Otherwise a lazy list is used, which gives each field a
 * keyboard action based on its position and passes the field to PreChatFieldItem. PreChatFieldItem
 * picks a renderer from the field's runtime class and its type. The view mode and the enabled flag
 * are passed down to the individual field renderers.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitle
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToKeyboardType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Test tag for the weighted spacer that only the terms-only layout creates.
 */
const val TERMS_ONLY_SPACER = "TERMS_ONLY_SPACER"

@Composable
/**
 * The Pre-Chat fields container. This takes in a list of visible fields and renders the relevant
 * optimal Layout.
 *
 * If we only have the [TermsAndConditions] field as our only field, use a standard column because
 * we want the [TermsAndConditions] field anchored to the bottom and we need a [Modifier.weight]
 * to make it stay pinned where we want. Because LazyColumn doesn't support weight, we can choose
 * to not use LazyColumn for that use case.
 *
 * However we do want to support LazyColumn if we have more cases so use it unless its our edge case
 */
internal fun PreChatFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    enabled: Boolean,
    viewMode: PreChatViewMode,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(SMIDimens.Padding.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The safe cast yields null when no terms field is visible. If there are several terms
        // fields, only the first is used.
        val termsAndConditionField =
            visibleFields.firstOrNull {
                it is TermsAndConditions
            } as? TermsAndConditions

        // The sort is ascending by order and stable, so fields with equal order keep their
        // incoming list order.
        val normalFieldsList = visibleFields.filterIsInstance<PreChatField>()
            .sortedWith(compareBy { it.order })

        val termsAndConditions = termsAndConditionField
        // The static layout needs exactly one visible field, and that field must be terms. For
        // example, [terms, name] has size 2, so it goes to the lazy layout with name first and
        // terms last. An empty list leaves terms null, so the lazy layout shows only the title.
        if (visibleFields.size == 1 && termsAndConditions != null) {
            StaticColumnLayout(viewMode, termsAndConditions, enabled)
        } else {
            LazyColumnLayout(viewMode, termsAndConditions, enabled, normalFieldsList)
        }
    }
}

@Composable
private fun StaticColumnLayout(
    viewMode: PreChatViewMode,
    termsAndConditions: TermsAndConditions,
    enabled: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreChatTitle(viewMode)
        // A weight of 1f takes all the height left in the column, which pushes the terms field to
        // the bottom. This only works because the spacer sits in a ColumnScope.
        Spacer(
            modifier = Modifier
                .testTag(TERMS_ONLY_SPACER)
                .weight(1f)
        )
        TermsAndConditionsField(
            Modifier,
            termsAndConditions,
            viewMode == PreChatViewMode.SubmissionReceipt,
            enabled
        )
    }
}

@Composable
private fun LazyColumnLayout(
    viewMode: PreChatViewMode,
    termsAndConditions: TermsAndConditions?,
    enabled: Boolean,
    normalFieldsList: List<PreChatField>
) {
    // The focus manager is read once here and captured by every field's keyboard-action lambdas.
    val localFocusManager = LocalFocusManager.current

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SMIDimens.Padding.dp4)
    ) {
        item {
            PreChatTitle(viewMode)
        }

        // With three fields, indexes 0 and 1 get Next and move focus down, and index 2 gets Done
        // and clears focus. A single field is at lastIndex, so it gets Done.
        itemsIndexed(normalFieldsList) { index, visibleFormField ->
            // The last field finishes input, every other field moves focus down
            val imeAction = if (index == normalFieldsList.lastIndex) ImeAction.Done else ImeAction.Next
            val keyboardActions =
                if (index == normalFieldsList.lastIndex) {
                    KeyboardActions(onDone = { localFocusManager.clearFocus() })
                } else {
                    KeyboardActions(onNext = { localFocusManager.moveFocus(FocusDirection.Down) })
                }
            PreChatFieldItem(viewMode, enabled, visibleFormField, imeAction, keyboardActions)
        }

        // Terms is always appended after the sorted fields, whatever its own order value.
        if (termsAndConditions != null) {
            item {
                TermsAndConditionsField(
                    Modifier,
                    termsAndConditions,
                    viewMode == PreChatViewMode.SubmissionReceipt,
                    enabled
                )
            }
        }
    }
}

@Composable
private fun PreChatFieldItem(
    viewMode: PreChatViewMode,
    enabled: Boolean,
    visibleFormField: FormField,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
) {
    // ChoiceListField is checked first, so any field of that class goes to the selection renderer.
    // The type-based branch below never sees it.
    when (visibleFormField) {
        is ChoiceListField -> {
            PreChatSelectionField(
                matchUserInput = viewMode == PreChatViewMode.SubmissionReceipt,
                preChatField = visibleFormField,
                imeOptions = ImeOptions(
                    keyboardType = visibleFormField.mapToKeyboardType(),
                    imeAction = imeAction
                )
            )
        }
        is PreChatField -> {
            when (visibleFormField.type) {
                // A PreChatField of ChoiceList type that is not a ChoiceListField is rendered as
                // an ordinary text field.
                PreChatFieldType.ChoiceList,
                PreChatFieldType.Email,
                PreChatFieldType.Number,
                PreChatFieldType.Phone,
                PreChatFieldType.Text -> {
                    PreChatTextField(
                        preChatField = visibleFormField,
                        readOnly = viewMode == PreChatViewMode.SubmissionReceipt || !enabled,
                        keyboardActions = keyboardActions,
                        imeOptions = ImeOptions(
                            keyboardType = visibleFormField.mapToKeyboardType(),
                            imeAction = imeAction
                        )
                    )
                }
                // Checkboxes get only the enabled flag, so the view mode has no effect on them.
                PreChatFieldType.Checkbox -> {
                    PreChatCheckboxField(
                        preChatField = visibleFormField,
                        isEnabled = enabled
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
