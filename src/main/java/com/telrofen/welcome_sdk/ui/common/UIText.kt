package com.telrofen.welcome_sdk.ui.common

import androidx.compose.runtime.Composable
import resources.PrefsHelper

internal sealed class UIText {
    data class Dynamic(val value: String) : UIText()
    /**
     * These are not data classes: two StringResource or PluralResource objects with equal fields
     * compare unequal, unlike Dynamic.
     */
    class StringResource(val resId: Int, vararg val args: Any) : UIText()
    class PluralResource(val resId: Int, val quantity: Int, vararg val args: Any) : UIText()

    @Composable
    fun asString(): String {
        return when (this) {
            is Dynamic -> value
            is StringResource -> PrefsHelper.stringResource(resId, *args)
            is PluralResource -> PrefsHelper.pluralStringResource(resId, quantity, *args)
        }
    }
}
