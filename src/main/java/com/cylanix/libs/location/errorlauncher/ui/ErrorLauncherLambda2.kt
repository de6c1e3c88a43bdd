package com.cylanix.libs.location.errorlauncher.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.mikepenz.markdown.compose.elements.MarkdownText
import theme.LocalSpacing
import app.geolocation.result.Troubleshooter

// Compose lambdas of the error launcher: troubleshooter list items and a markdown checkbox.

// Item content: the troubleshooter at the given index, followed by a spacer.
internal fun troubleshooterItemContent(
    troubleshooters: ArrayList<Troubleshooter>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val troubleshooter = troubleshooters[index]
    TitleWithDescription(Modifier, troubleshooter.title, troubleshooter.message)
    Spacer(Modifier.height(LocalSpacing.current.itemSpacing))
}

// Second list of the same item content, used at another call site.
internal fun otherTroubleshooterItemContent(
    troubleshooters: ArrayList<Troubleshooter>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val troubleshooter = troubleshooters[index]
    TitleWithDescription(Modifier, troubleshooter.title, troubleshooter.message)
    Spacer(Modifier.height(LocalSpacing.current.itemSpacing))
}

// Renders a task list checkbox as "[x] " or "[ ] " in the given style.
internal fun markdownCheckbox(
    style: TextStyle,
): @Composable (Boolean, Modifier) -> Unit = { checked, modifier ->
    val text = "[" + (if (checked) "x" else " ") + "] "
    MarkdownText(text, modifier, style.copy(fontFamily = FontFamily.Monospace))
}
