/*
 * Holds a button label and renders it as 16 sp text, called through with(...) inside a Button's or
 * TextButton's RowScope.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// kind: 0 for a Button, otherwise a TextButton
class PromptButtonContent(
    val kind: Int,
    val label: String
) {
  @Composable
  fun RowScope.Content() {
    Text(
        text = label,
        fontSize = 16.sp
    )
  }
}
