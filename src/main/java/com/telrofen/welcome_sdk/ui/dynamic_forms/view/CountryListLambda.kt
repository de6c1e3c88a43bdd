/*
 * Fills a lazy list with one row per country in state.filteredOptions. The list lambda registers
 * the row count, a content-type function that yields null for every row, and no key, so rows are
 * keyed by position. Each row is drawn by CountryItemContentLambda, which renders OptionItem with
 * a selection handler. Selecting a country first sends state.id and the chosen country to
 * onCountrySelected, and then clears focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryListLambda(
    private val state: FormsCountrySelectorUiState,
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val focusState: FocusManager
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        populateLazyList(scope)
    }

    fun populateLazyList(scope: LazyListScope) {
        val items = state.filteredOptions
        val contentType = CountryItemMapperLambda(NullResultCountryLambda, items)
        val itemContent = CountryItemContentLambda(items, onCountrySelected, state, focusState)
        scope.items(
            items.size,
            null,
            contentType,
            composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}

class CountryItemContentLambda(
    private val items: List<FormsCountrySelectorUiState.CountryUiState>,
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: FocusManager
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(itemScope as LazyItemScope, (index as Number).toInt(), composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        var dirty = changed
        // Bits 6 hold the caller's verdict on itemScope. When both bits are clear, the composer is
        // asked instead, giving 4 for changed or 2 for same.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as Composer).changed(itemScope)) 4 else 2) or changed
        }
        // The same check is made for index in bits 0x30, giving 32 for changed or 16 for same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as Composer).changed(index)) 32 else 16
        }
        // Skipping needs the masked bits to equal 146 (0x92), for example scope same (2), index
        // same (16) and bit 0x80 set with bit 1 clear. Only then, and only while the composer is
        // skipping, is the row left as it is.
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // A fresh CountrySelectedLambda is built on each render, and 0 gives OptionItem no verdict
        // on its inputs.
        OptionItem(items[index], CountrySelectedLambda(onCountrySelected, state, focusState), composer, 0)
    }
}

internal class CountrySelectedLambda(
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusState: FocusManager
) : (FormsCountrySelectorUiState.CountryUiState) -> Unit {
    override fun invoke(country: FormsCountrySelectorUiState.CountryUiState) {
        selectCountry(country)
    }

    /**
     * state.id goes along with the country. Then focusState clears the focus.
     */
    fun selectCountry(country: FormsCountrySelectorUiState.CountryUiState) {
        onCountrySelected(state.id, country)
        focusState.clearFocus(true)
    }
}
