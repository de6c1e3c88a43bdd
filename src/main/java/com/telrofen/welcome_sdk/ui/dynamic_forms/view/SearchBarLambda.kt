package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import N0.f_2
import androidx.compose.animation.o_2
import androidx.compose.material3.O_2
import androidx.compose.material3.d2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.N_2
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import v0.A0_2

/**
 * Passes state.searchedText, innerTextField and the trailing clear icon lambda to d2_2.a.c.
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
        // When the caller left the mask 0xe bits unset, they are filled from h(innerTextField): 4
        // if it returns true, otherwise 2.
        if ((changed and 0xe) == 0) {
            dirty = dirty or if ((composer as Composer).changedInstance(innerTextField)) 4 else 2
        }
        // Only when the masked bits equal 18 (bits 1 and 4) is A() consulted, and R() called
        // before returning without drawing.
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val singletons = `ComposableSingletons$FormsCountrySelectorScreenKt`.INSTANCE
        // A0_2 gets 0, 16, 16, 16. The dirty bits are shifted into 0x70 of the packed flags, e.g.
        // dirty 4 gives 32 (0x20).
        d2_2.a.c(
            state.searchedText,
            innerTextField,
            true,
            true,
            N_2.b,
            interactionSource,
            false,
            null,
            singletons.`getLambda_2$onboard_release`(),
            f_2.b(-278315962, composer, SearchTrailingIconLambda(searchBarSource, state, onSearchChanged, focusState)),
            null,
            null,
            null,
            A0_2(0.0f, 16.0f, 16.0f, 16.0f),
            singletons.`getLambda_4$onboard_release`(),
            composer,
            ((dirty shl 3) and 0x70) or 0x6036d80,
            14155782,
            31424
        )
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
        // Drawing is skipped only when the mask 0xb bits equal exactly 2 and A() returns true.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // An empty searchedText gives false here, so the clear button content built below is
        // hidden.
        androidx.compose.animation.n_2.c(
            searchBarSource,
            state.searchedText.length > 0,
            null,
            null,
            null,
            null,
            f_2.b(501611294, composer, ClearSearchButtonLambda(onSearchChanged, state, focusState)),
            composer,
            1572864,
            30
        )
    }
}

internal class ClearSearchButtonLambda(
    private val onSearchChanged: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: FocusManager
) : (o_2, Composer?, Int) -> Unit {
    override fun invoke(visibilityScope: o_2, composer: Composer?, changed: Int) {
        renderClearButton(visibilityScope, composer, changed)
    }

    fun renderClearButton(visibilityScope: o_2, composer: Composer?, changed: Int) {
        O_2.k(
            ClearSearchClickLambda(onSearchChanged, state, focusState),
            null,
            false,
            null,
            `ComposableSingletons$FormsCountrySelectorScreenKt`.INSTANCE.`getLambda_3$onboard_release`(),
            composer,
            196608,
            30
        )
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
     * Only state.id is passed, so the listener receives no text. focusState must be an n_2, or the
     * cast throws.
     */
    fun clearSearch() {
        onSearchChanged(state.id)
        (focusState as androidx.compose.ui.focus.n_2).c(true)
    }
}
