/*
 * Renders a GFM table node as Compose rows. The table's children are walked in source order,
 * header and body rows are passed to TableRow, and each cell is drawn by InternalMarkdownParagraph
 * using the shared markdown content string. Dividers separate the rows.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

@Composable
internal fun InternalMarkdownTable(model: MarkdownComponentModel) {
    // Children that are neither HEADER nor ROW, such as the delimiter line, produce no output.
    model.node.children
        .forEach {
            if (it.type == GFMElementTypes.HEADER) {
                TableRow(model.content, it, header = true)
            } else if (it.type == GFMElementTypes.ROW) {
                TableRow(model.content, it)
            }
        }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MarkdownTablePreview() {
    // Preview that renders the sample tables through the full markdown root on a white background.
    MarkdownRoot(modifier = Modifier.background(Color.White), content = PreviewTestData.markdown.tables, isSent = false)
}

@Composable
private fun TableRow(
    content: String,
    node: ASTNode,
    header: Boolean = false
) {
    // Header cells reuse the ambient text style with bold weight, and body cells use it unchanged.
    val style = if (header) LocalTextStyle.current.copy(fontWeight = FontWeight.Bold) else LocalTextStyle.current
    // Body rows are separated above, the header row below.
    if (!header) {
        HorizontalDivider()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Non-CELL children, such as pipe separators, are skipped. Each cell gets weight 1f, so
        // three cells split the row width into equal thirds after the 4dp gaps.
        node.children.forEach {
            if (it.type == GFMTokenTypes.CELL) {
                // Forcing Start alignment overrides any alignment inherited from the ambient
                // style.
                InternalMarkdownParagraph(content, it, style = style.copy(textAlign = TextAlign.Start), modifier = Modifier.weight(1f))
            }
        }
    }
    if (header) {
        HorizontalDivider()
    }
}
