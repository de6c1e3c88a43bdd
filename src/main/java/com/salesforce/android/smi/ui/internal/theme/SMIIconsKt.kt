/*
 * Exposes an icon set with no overrides through a static composition local, which falls back to
 * that set when nothing else is provided.
 */
@file:JvmName("SMIIconsKt")

package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val defaultIcons: SMIIcons =
    object : SMIIcons() {}

val LocalIcons: ProvidableCompositionLocal<SMIIcons> =
    staticCompositionLocalOf { defaultIcons }
