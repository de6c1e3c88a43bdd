/*
 * Renders a PageBreak with no content as a placeholder, plus a preview that wraps it in SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun PageBreakPlaceholder() {
  // The trailing content lambda is left empty, so no content is passed to PageBreak.
  PageBreak {
  }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun PageDividerPlaceholderPreview() {
  SMITheme {
    PageBreakPlaceholder()
  }
}
