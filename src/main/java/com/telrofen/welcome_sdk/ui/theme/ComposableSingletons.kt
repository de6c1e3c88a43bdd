/*
 * Holds one shared composable lambda that renders the localized cancel label as text inside a
 * row-scoped slot, such as a button's content.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

internal object ComposableSingletons {

    object IncodeDialogDatePickerKt {
        @JvmField
        internal val cancelButtonLambda: @Composable RowScope.() -> Unit =
            @Composable
            { Text(text = stringResource(id = R.string.onboard_sdk_btn_cancel)) }
    }

}
