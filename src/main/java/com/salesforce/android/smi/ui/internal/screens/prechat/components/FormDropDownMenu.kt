/*
 * Renders a pre-chat form field as a read-only outlined text field that opens a menu of
 * choice-list values. The field shows the label at the remembered index and colors its border and
 * label from the pre-chat branding, checking error first, then open menu, then idle. Picking an
 * item stores its index locally, reports index and value to the caller, and closes the menu. The
 * preview keeps its own index state to drive the callback.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Test tag set on the dropdown box so UI tests can locate it.
 */
internal const val FORM_DROP_DOWN_MENU = "FORM_DROP_DOWN_MENU"

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
private fun FormDropDownMenu() {
  // Starting at -1 means nothing is selected, so the field shows an empty string until an item is
  // picked.
  val selectedItemIndex = remember {
    mutableIntStateOf(-1)
  }

  SMITheme {
    FormDropdownMenu(
      label = "Test",
      items = PreviewTestData.choiceListField.choiceList.choiceListValues,
      supportingText = {},
      selectedIndex = selectedItemIndex.intValue,
      imeOptions = ImeOptions(),
      onItemSelected = { idx, _ ->
        selectedItemIndex.intValue = idx
      },
      modifier = Modifier.fillMaxWidth()
    )
  }
}

@Suppress("LongParameterList")
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun FormDropdownMenu(
  modifier: Modifier = Modifier,
  isEditable: Boolean = true,
  label: String,
  items: List<ChoiceListValue>,
  errorType: PreChatErrorType? = PreChatErrorType.None,
  supportingText: @Composable () -> Unit,
  selectedIndex: Int,
  imeOptions: ImeOptions,
  onItemSelected: (Int, ChoiceListValue) -> Unit, // index, ChoiceListValue
) {
  // The open state uses plain remember, so the menu is closed again after the activity is
  // recreated.
  val expanded = remember {
    mutableStateOf(false)
  }

  // Seeded from selectedIndex only on first composition and saved across recreation; later changes
  // to the selectedIndex argument do not reset it, only menu clicks do.
  val selectedItem = rememberSaveable {
    mutableIntStateOf(selectedIndex)
  }

  val branding = MaterialTheme.branding.preChat

  Column(modifier.fillMaxWidth()) {
    // The toggle is ignored when isEditable is false, so a non-editable field never opens its
    // menu.
    ExposedDropdownMenuBox(
      expanded = expanded.value,
      onExpandedChange = { if (isEditable) expanded.value = !expanded.value },
      modifier = Modifier
        .width(IntrinsicSize.Min)
        .testTag(FORM_DROP_DOWN_MENU)
    ) {
      // A null errorType and PreChatErrorType.None both count as no error.
      val isError = errorType != null && errorType != PreChatErrorType.None

      // Error wins over the open state: an open menu on a field with an error still gets the error
      // color.
      val outlineColor = when {
        isError -> branding.prechatError
        expanded.value -> branding.prechatTextActive
        else -> branding.prechatBorder
      }

      val labelColor = when {
        isError -> branding.prechatError
        expanded.value -> branding.prechatTextActive
        else -> branding.prechatText
      }

      // With readOnly and a no-op onValueChange, text changes only through menu selection; an
      // index outside the list, such as -1 or 5 with three items, yields an empty string.
      OutlinedTextField(
        value = items.getOrNull(selectedItem.intValue)?.label ?: "",
        onValueChange = {},
        modifier = modifier.menuAnchor(),
        readOnly = true,
        label = { Text(label) },
        trailingIcon = {
          if (isEditable) {
            // The arrow icon appears only for editable fields.
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
          }
        },
        supportingText = supportingText,
        isError = isError,
        keyboardOptions = KeyboardOptions(imeAction = imeOptions.imeAction),
        colors = OutlinedTextFieldDefaults.colors(
          focusedBorderColor = outlineColor,
          unfocusedBorderColor = outlineColor,
          focusedLabelColor = labelColor,
          unfocusedLabelColor = labelColor,
        ),
      )

      // Dismissing by tapping outside closes the menu without changing the selection.
      ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
      ) {
        // indexOf returns the first equal element, so duplicate values all report the first one's
        // index.
        items.forEach { item ->
          DropdownMenuItem(
            text = { Text(item.label) },
            onClick = {
              selectedItem.intValue = items.indexOf(item)
              onItemSelected(items.indexOf(item), item)
              expanded.value = false
            },
          )
        }
      }
    }
  }
}
