/*
 * Builds the Material 3 typography for SMITheme by copying the default bodyMedium and bodySmall
 * styles, changing only their size and weight.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.Typography

import androidx.compose.ui.unit.sp

internal object SMITypes {

    val typography = Typography(
        bodyMedium = Typography().bodyMedium.copy(
            fontSize = 15.sp,
        ),
        bodySmall = Typography().bodySmall.copy(
            fontWeight = FontWeight.Normal
        ),
    )
}
