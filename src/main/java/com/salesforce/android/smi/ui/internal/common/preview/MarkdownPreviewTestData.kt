package com.salesforce.android.smi.ui.internal.common.preview

/** Markdown samples for the renderer's previews. */
class MarkdownPreviewTestData {
    companion object {
        val tables = """
            | Plan | Deposit | Payout |
            |:-----|:-------:|-------:|
            | Basic | 10 | 1 day |
            | Plus | 50 | same day |
        """.trimIndent()
    }
}
