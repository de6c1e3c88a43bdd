package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.lazy.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.focus.k_2
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryListLambda(
    private val state: FormsCountrySelectorUiState,
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val focusState: k_2
) : (v_2) -> Unit {
    override fun invoke(scope: v_2) {
        populateLazyList(scope)
    }

    /**
     * Registers items.size entries. The mapper lambda yields null for every entry because
     * NullResultCountryLambda ignores its input.
     */
    fun populateLazyList(scope: v_2) {
        val items = state.filteredOptions
        val contentType = CountryItemMapperLambda(NullResultCountryLambda, items)
        val itemContent = CountryItemContentLambda(items, onCountrySelected, state, focusState)
        (scope as androidx.compose.foundation.lazy.k_2).o(
            items.size,
            null,
            contentType,
            a_2(itemContent, -632812321, true)
        )
    }
}

class CountryItemContentLambda(
    private val items: List<FormsCountrySelectorUiState.CountryUiState>,
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: k_2
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(itemScope as e_2, (index as Number).toInt(), composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: e_2, index: Int, composer: Composer?, changed: Int) {
        var dirty = changed
        // Mask 6 covers itemScope and 0x30 covers index. Unset bits are filled from the composer
        // checks: 4/2 and 32/16.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as p_2).f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as p_2).d(index)) 32 else 16
        }
        // 146 is bits 1, 4 and 7. Only in this case may A() cause an early return through R().
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as p_2
            if (composerImpl.A()) {
                composerImpl.R()
                return
            }
        }
        // index runs from 0 until items.size as registered by populateLazyList.
        OptionItem(items[index], CountrySelectedLambda(onCountrySelected, state, focusState), composer, 0)
    }
}

internal class CountrySelectedLambda(
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: k_2
) : (FormsCountrySelectorUiState.CountryUiState) -> Unit {
    override fun invoke(country: FormsCountrySelectorUiState.CountryUiState) {
        selectCountry(country)
    }

    /**
     * state.id goes along with the country. Then c(true) is called on focusState, which must be an
     * n_2.
     */
    fun selectCountry(country: FormsCountrySelectorUiState.CountryUiState) {
        onCountrySelected(state.id, country)
        (focusState as androidx.compose.ui.focus.n_2).c(true)
    }
}
