/*
 * Renders chat message markdown with GitHub-flavoured parsing, styled by message direction.
 * MarkdownRoot chooses colors, typography and components for a sent or received bubble and hands
 * them to DefaultMarkdownRoot. DefaultMarkdownRoot forwards everything to the library's Markdown
 * composable, together with the image transformer and an unbounded table width. The typography and
 * color helpers read LocalTextStyle and branding, so they must run inside composition under the
 * theme, as the preview does with SMITheme.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.foundation.background
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextLinkStyles
import com.mikepenz.markdown.compose.components.MarkdownComponents
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.markdownDimens
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.MarkdownImageTransformer
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isSent: Boolean
) {
    // Sent bubbles use the sent bubble text color for both the link and code text colors. Their
    // code background is the current text color at 10% alpha, so white text gives a faint white
    // tint. The restricted component set is used here, so most elements render nothing.
    if (isSent) {
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                codeBackground = LocalTextStyle.current.color.copy(alpha = 0.1f)
            ),
            typography = defaultMarkdownTypography(
                MaterialTheme.branding.chatFeed.sentBubbleText,
                MaterialTheme.branding.chatFeed.sentBubbleText
            ),
            components = internalLocalMarkdownComponents()
        )
    } else {
        // Received bubbles take code background, rule and text colors from branding, and table
        // color stays unspecified. Components are omitted, so the default
        // internalMarkdownComponents applies.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                codeBackground = MaterialTheme.branding.chatFeed.receivedMarkdownCodeBackground,
                horizontalRule = MaterialTheme.branding.chatFeed.receivedMarkdownHorizontalRule,
                tableBorder = Color.Unspecified
            ),
            typography = defaultMarkdownTypography(
                MaterialTheme.branding.chatFeed.receivedMarkdownLinkText,
                MaterialTheme.branding.chatFeed.receivedMarkdownCodeText
            )
        )
    }
}

/**
 * Every argument after content has a default. The annotator default is built from the typography
 * argument actually passed, so a custom typography also reaches the annotator.
 */
@Composable
fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    colors: MarkdownColors = defaultMarkdownColors(),
    typography: MarkdownTypography = defaultMarkdownTypography(),
    annotator: MarkdownAnnotator = internalMarkdownAnnotator(typography),
    components: MarkdownComponents = internalMarkdownComponents()
) {
    Markdown(
        content = content,
        colors = colors,
        typography = typography,
        modifier = modifier,
        flavour = GFMFlavourDescriptor(),
        imageTransformer = MarkdownImageTransformer,
        // Tables are not limited in width
        dimens = markdownDimens(tableMaxWidth = Int.MAX_VALUE.dp),
        annotator = annotator,
        components = components
    )
}

// Headings follow the Material type scale; links and code take the given colors
@Composable
fun defaultMarkdownTypography(
    urlText: Color = MaterialTheme.branding.common.urlText,
    linkText: Color = LocalTextStyle.current.color
): MarkdownTypography {
    // Body, list and table text inherit LocalTextStyle, so markdown matches the surrounding bubble
    // text. Code and inline code instead start from bodyMedium and change only the color and the
    // font family.
    val materialTypography = MaterialTheme.typography
    // Links are bold and textDecoration is set to null, which drops any underline the base style
    // carried.
    return markdownTypography(
        h1 = materialTypography.headlineLarge,
        h2 = materialTypography.headlineMedium,
        h3 = materialTypography.headlineSmall,
        h4 = materialTypography.titleLarge,
        h5 = materialTypography.titleMedium,
        h6 = materialTypography.titleSmall,
        text = LocalTextStyle.current,
        paragraph = LocalTextStyle.current,
        ordered = LocalTextStyle.current,
        bullet = LocalTextStyle.current,
        list = LocalTextStyle.current,
        textLink = TextLinkStyles(
            LocalTextStyle.current.copy(
                color = urlText,
                fontWeight = FontWeight.Bold,
                textDecoration = null
            ).toSpanStyle()
        ),
        code = materialTypography.bodyMedium.copy(color = linkText, fontFamily = FontFamily.Monospace),
        inlineCode = materialTypography.bodyMedium.copy(color = linkText, fontFamily = FontFamily.Monospace),
        table = LocalTextStyle.current
    )
}

/**
 * Only text, code background, divider and table colors are passed to the library. The horizontal
 * rule defaults to the current text color, so rules match the text unless overridden.
 */
@Composable
fun defaultMarkdownColors(
    text: Color = LocalTextStyle.current.color,
    codeBackground: Color = Color.Unspecified,
    link: Color = Color.Unspecified,
    horizontalRule: Color = LocalTextStyle.current.color,
    tableBorder: Color = Color.Unspecified
): MarkdownColors {
    // Links take their color from the typography's link style.
    return markdownColor(
        text = text,
        codeBackground = codeBackground,
        dividerColor = horizontalRule,
        tableBackground = tableBorder,
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Suppress("UnusedPrivateMember")
private fun MarkdownRootPreview(
    markdown: String
) {
    // The preview renders a received message, since isSent is false, on a white background inside
    // SMITheme so branding values resolve.
    SMITheme {
        MarkdownRoot(
            modifier = Modifier
                .background(Color.White),
            content = markdown,
            false
        )
    }
}
