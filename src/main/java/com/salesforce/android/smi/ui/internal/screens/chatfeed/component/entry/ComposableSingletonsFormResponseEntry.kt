/*
 * Holds three fixed composable lambdas for form response entries: a form entry built from preview
 * test data, a loading indicator, and a submitting-state entry that takes that loading lambda as
 * content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import androidx.compose.ui.res.stringResource

object ComposableSingletonsFormResponseEntry {
  internal val lambda1: @Composable () -> Unit = @Composable {
    FormResponseEntry(
        "entryId",
        PreviewTestData.formEntry
    )
  }

  internal val lambda2: @Composable () -> Unit = @Composable {
    FormLoading()
  }

  /**
   * The submitting title is looked up at composition time, so it follows the active locale's
   * resources.
   */
  internal val lambda3: @Composable () -> Unit = @Composable {
    FormResponseEntry(
        "entryId",
        stringResource(R.string.smi_form_message_result_submitting),
        lambda2
    )
  }
}
