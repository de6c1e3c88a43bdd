/*
 * Renders a dynamic form screen from the view model's state. It shows an optional close button and
 * title, then a scrolling list in which each question is sent by its state type to a matching
 * composable wired to view-model callbacks. A bottom button container is drawn over the list.
 * After layout, that container writes its measured height into buttonContainerHeight, and the
 * list's column uses that value as bottom padding. The first frame therefore lays out with zero
 * padding, and the screen recomposes once the height is known.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.CloseButtonHandlerProvider
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsSelectInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.qes.QESActivity
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

/**
 * The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available to the
 * button. isLast picks the label: true gives the finish string and false gives the continue
 * string.
 */
@Composable
fun ColumnScope.BottomButtonContainer(
    isLast: Boolean,
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit
) {
    HorizontalDivider(color = IncodeTheme.Colors.divider())
    Spacer(modifier = Modifier.height(24.dp))
    // The arguments are positional, so their order must match IncodeButtonPrimary's parameters:
    // modifier, text, enabled, loading, click handler.
    IncodeButtonPrimary(
        Modifier.align(Alignment.CenterHorizontally),
        stringResource(if (isLast) R.string.onboard_sdk_btn_finish else R.string.onboard_sdk_btn_continue),
        isButtonEnabled,
        isLoading,
        onButtonClick
    )
    Spacer(modifier = Modifier.height(40.dp))
}

@Composable
fun DynamicFormsContainerScreen(model: DynamicFormsViewModel, buttonHandler: CloseButtonHandlerProvider) {
    // collectAsState subscribes to the state flow, and each new value recomposes this function,
    // which reads it once per pass.
    val uiState = model.state.collectAsState().value
    val density = LocalDensity.current
    // This starts at 0.dp, so the list has no bottom padding until the button container has been
    // measured.
    var buttonContainerHeight by remember { mutableStateOf(0.dp) }

    // The inset padding sits on the outer Box, so both the list and the overlaid button stay clear
    // of the status bar, the navigation bar and the keyboard.
    Box(modifier = Modifier.fillMaxWidth(1f).statusBarsPadding().navigationBarsPadding().imePadding()) {
        // The bottom padding keeps the list clear of the button container drawn over it
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = buttonContainerHeight)
        ) {
            // The close icon appears only when the provider returns a handler. Otherwise a 24dp
            // spacer keeps the list at a similar top offset.
            buttonHandler.closeButtonHandlerOrNull()?.let { onClose ->
                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 8.dp)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            } ?: Spacer(modifier = Modifier.height(24.dp))

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
            ) {
                // The title item is added only when the title is non-null. The title and its 16dp
                // spacer share one item, so they scroll together.
                uiState.title?.let { title ->
                    item {
                        // The first key is taken before the others, as the style lookup expects
                        val firstStyleKey = QESActivity.CallKey.next()
                        // The result is cast with as, so a value that is not a TextStyle throws
                        // ClassCastException here.
                        val titleStyle = IncodeTheme.Typography.dispatch(
                            arrayOf<Any>(),
                            QESActivity.CallKey.next(),
                            545477141,
                            firstStyleKey,
                            QESActivity.CallKey.next(),
                            QESActivity.CallKey.next(),
                            -545477140
                        ) as TextStyle
                        Text(text = title, style = titleStyle)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // Each question becomes one lazy item. A state type that no branch matches renders
                // nothing but still gets the 32dp spacer below.
                items(uiState.questions) { question ->
                    when (question) {
                        is FormsTextInputUiState -> FormsTextInputView(
                            question,
                            model::onTextInputTextChanged,
                            model::onFieldFocusChanged
                        )

                        is FormsPhoneInputUiState -> FormsPhoneInputScreen(
                            question,
                            model::onPhoneInputTextChanged,
                            model::onFieldFocusChanged
                        )

                        is FormsCountrySelectorUiState -> FormsCountrySelectorScreen(
                            question,
                            model::showCountrySelectorDialog,
                            model::hideCountrySelectorDialog,
                            model::onCountrySelectorSearchTextChanged,
                            model::onCountrySelectorItemSelected,
                            model::onCountrySelectorClearButtonClicked
                        )

                        is FormsYesNoUiState -> FormsYesNoScreen(question, model::onYesNoAnswerSelected)

                        is FormsDateInputUiState -> FormsDateInputScreen(
                            question,
                            model::onDateInputLableClicked,
                            model::onDatePickerDismiss,
                            model::onDatePickerOkButtonClicked
                        )

                        is FormsSelectInputUiState -> FormsSelectInputScreen(question, model::onAnswerSelected)

                        else -> Unit
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }

            // With fill set to true, this spacer takes whatever vertical space the column has left
            // below the list.
            Spacer(modifier = Modifier.weight(1f, true))
        }

        // This column is aligned to the Box's bottom, so it is drawn over the first column. Its
        // pixel height is converted to dp through density and stored, and a changed value
        // recomposes the screen with new padding.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    buttonContainerHeight = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            val isLastQuestion = uiState.isLast
            // The button is enabled when either flag is true. For example, an optional form with
            // invalid answers still enables it, so the user can move past it.
            val canSkipOrSubmit = uiState.isFormValid || uiState.isOptional

            // The click calls model.onButtonClicked with no arguments, and the view model decides
            // what to do from its own state.
            BottomButtonContainer(
                isLast = isLastQuestion,
                isLoading = uiState.isLoading,
                isButtonEnabled = canSkipOrSubmit,
                onButtonClick = { model.onButtonClicked() }
            )
        }
    }
}
