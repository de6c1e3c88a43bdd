package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import com.mikepenz.markdown.annotator.AnnotatorSettings
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.markdownAnnotator
import com.mikepenz.markdown.utils.getUnescapedTextInNode
import org.intellij.markdown.ast.ASTNode

private val PHONE = Regex("\\+?\\d[\\d ()\\-]{6,}\\d")
private val EMAIL = Regex("[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+")

/** The annotator of the SDK's markdown: the library's own; [typography] styles what it marks. */
@Suppress("UNUSED_PARAMETER")
internal fun internalMarkdownAnnotator(typography: MarkdownTypography): MarkdownAnnotator = markdownAnnotator()

/**
 * Marks the phone numbers and e-mail addresses of [node]'s text as links (tel: and mailto:), at the places where the
 * text will stand once it is appended after what [annotatedString] holds now.
 */
internal fun appendPhoneAndEmail(
    annotatedString: AnnotatedString.Builder,
    content: String,
    node: ASTNode,
    model: AnnotatorSettings,
) {
    val text = node.getUnescapedTextInNode(content)
    val start = annotatedString.length
    PHONE.findAll(text).forEach {
        annotatedString.addLink(LinkAnnotation.Url("tel:" + it.value.filter { c -> c.isDigit() || c == '+' }, model.linkTextSpanStyle), start + it.range.first, start + it.range.last + 1)
    }
    EMAIL.findAll(text).forEach {
        annotatedString.addLink(LinkAnnotation.Url("mailto:" + it.value, model.linkTextSpanStyle), start + it.range.first, start + it.range.last + 1)
    }
}
