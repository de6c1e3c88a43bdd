/*
 * Builds the decoration of a country search field in nested composable layers. SearchBarLambda
 * receives the inner text field and wraps it in TextFieldDefaults.DecorationBox, whose trailing
 * icon is a SearchTrailingIconLambda. That layer animates in a ClearSearchButtonLambda, whose
 * IconButton runs ClearSearchClickLambda on click. Each layer is handed a composer and changed
 * flags, checks whether it may skip, and then calls the next layer with fixed flags; every layer
 * forces the composer to be non-null. The click handler calls onSearchChanged with state.id and
 * then clears focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Passes state.searchedText, innerTextField and the trailing clear icon lambda to TextFieldDefaults.DecorationBox.
 */
internal class SearchBarLambda(
    private val state: FormsCountrySelectorUiState,
    private val interactionSource: MutableInteractionSource,
    private val searchBarSource: RowScope,
    private val onSearchChanged: (String) -> Unit,
    private val focusState: FocusManager
) : (Function2<Composer?, Int, Unit>, Composer?, Int) -> Unit {
    override fun invoke(innerTextField: Function2<Composer?, Int, Unit>, composer: Composer?, changed: Int) {
        renderScaffold(innerTextField, composer, changed)
    }

    fun renderScaffold(innerTextField: Function2<Composer?, Int, Unit>, composer: Composer?, changed: Int) {
        var dirty = changed
        // Bits 0xe carry the caller's verdict on innerTextField. If no verdict is given, the
        // composer compares the instance, giving 4 when it differs and 2 when it is the same.
        if ((changed and 0xe) == 0) {
            dirty = dirty or if ((composer as Composer).changedInstance(innerTextField)) 4 else 2
        }
        // The masked flags must be exactly 18, for example innerTextField same (2) plus 0x10, with
        // bits 1, 8 and 0x40 clear. Only then, and while the composer is skipping, is the box left
        // unchanged.
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // This holder supplies the placeholder and container lambdas, and also the icon drawn by
        // the clear button.
        val singletons = `ComposableSingletons$FormsCountrySelectorScreenKt`.INSTANCE
        // The content padding is 0, 16, 16, 16. The dirty bits are shifted into 0x70 of the packed flags, e.g.
        // dirty 4 gives 32 (0x20).
        (@Composable {
            TextFieldDefaults.DecorationBox(
                value = state.searchedText,
                innerTextField = innerTextField as @Composable () -> Unit,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = singletons.`getLambda_2$onboard_release`() as @Composable () -> Unit,
                trailingIcon = rememberComposableLambda(-278315962, true, SearchTrailingIconLambda(searchBarSource, state, onSearchChanged, focusState)) as @Composable () -> Unit,
                contentPadding = PaddingValues(Dp(0.0f), Dp(16.0f), Dp(16.0f), Dp(16.0f)),
                container = singletons.`getLambda_4$onboard_release`() as @Composable () -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer!!, ((dirty shl 3) and 0x70) or 0x6036d80)
    }
}

// Shows the clear button only while a search text is entered.
internal class SearchTrailingIconLambda(
    private val searchBarSource: RowScope,
    private val state: FormsCountrySelectorUiState,
    private val onSearchChanged: (String) -> Unit,
    private val focusState: FocusManager
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        renderTrailingIcon(composer, changed)
    }

    fun renderTrailingIcon(composer: Composer?, changed: Int) {
        // This layer has no parameters of its own, so the flags allow skipping only when they mask
        // to 2: for example, changed 2 may skip, but changed 3 never does.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // A new click handler object is built on each render of the icon.
        val clearButton = ClearSearchButtonLambda(onSearchChanged, state, focusState)
        (@Composable {
            with(searchBarSource) {
                // Calling it on the RowScope receiver selects the row-scoped overload of
                // AnimatedVisibility. Visibility follows the text length read at each render.
                AnimatedVisibility(
                    state.searchedText.length > 0,
                    content = rememberComposableLambda(501611294, true, clearButton) as @Composable AnimatedVisibilityScope.() -> Unit
                )
            }
        } as (Composer, Int) -> Unit)(composer!!, 1572864)
    }
}

internal class ClearSearchButtonLambda(
    private val onSearchChanged: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: FocusManager
) : (AnimatedVisibilityScope, Composer?, Int) -> Unit {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        renderClearButton(visibilityScope, composer, changed)
    }

    /**
     * There is no skip check here, so each call emits the button with the fixed flags below.
     */
    fun renderClearButton(visibilityScope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        (@Composable {
            IconButton(
                ClearSearchClickLambda(onSearchChanged, state, focusState),
                content = `ComposableSingletons$FormsCountrySelectorScreenKt`.INSTANCE.`getLambda_3$onboard_release`() as @Composable () -> Unit
            )
        } as (Composer, Int) -> Unit)(composer!!, 196608)
    }
}

internal class ClearSearchClickLambda(
    private val onSearchChanged: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: FocusManager
) : () -> Unit {
    override fun invoke() {
        clearSearch()
    }

    /**
     * Only state.id is passed, so the listener receives no text.
     */
    fun clearSearch() {
        onSearchChanged(state.id)
        // Focus is cleared after the listener runs, and force=true clears it even if the focused
        // item would refuse.
        focusState.clearFocus(true)
    }
}
