package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.mikepenz.markdown.annotator.annotatorSettings
import com.mikepenz.markdown.annotator.buildMarkdownAnnotatedString
import com.mikepenz.markdown.compose.elements.MarkdownText
import com.mikepenz.markdown.compose.LocalMarkdownTypography
import com.salesforce.android.smi.ui.internal.common.markdown.appendPhoneAndEmail
import org.intellij.markdown.ast.ASTNode

/**
 * Renders the provided [node] as markdown text. Applies the given style to that node's
 * markdown content and appends clickable elements such as phone numbers and e-mail addresses.
 *
 * @param node to render
 * @param modifier to apply to the text composable
 * @param style to apply to parent node if child's style isn't defined
 */
@Composable
internal fun InternalMarkdownParagraph(
    content: String,
    node: ASTNode,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalMarkdownTypography.current.paragraph,
) {
    // Both calls below add to this one builder under the pushed style, so phone and e-mail parts
    // and the markdown text share the same base style.
    val model = annotatorSettings()
    val annotatedString = buildAnnotatedString {
        pushStyle(style.toSpanStyle())
        appendPhoneAndEmail(
            annotatedString = this,
            content = content,
            node = node,
            model = model,
        )
        buildMarkdownAnnotatedString(content, node, model)
        // Closes the style pushed above. Every push needs a matching pop, or later appends would
        // inherit the style.
        pop()
    }

    MarkdownText(annotatedString, modifier, style)
}
