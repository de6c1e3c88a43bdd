package com.telrofen.welcome_sdk.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/**
 * Holds text either as a plain string or as an Android string or plural resource, turned into a
 * String only inside composition.
 */
internal sealed class UIText {
    data class Dynamic(val value: String) : UIText()
    class StringResource(val resId: Int, vararg val args: Any) : UIText()
    class PluralResource(val resId: Int, val quantity: Int, vararg val args: Any) : UIText()

    /**
     * Args are passed on as format arguments; plural resources pick their form from quantity.
     */
    @Composable
    fun asString(): String {
        return when (this) {
            is Dynamic -> value
            is StringResource -> stringResource(resId, *args)
            is PluralResource -> pluralStringResource(resId, quantity, *args)
        }
    }
}
