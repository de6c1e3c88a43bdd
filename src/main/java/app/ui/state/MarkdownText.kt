/*
 * Parses the markdown text with the given flavour and lays out its top-level nodes in a
 * start-aligned column stacked from the top. Each node is handed to renderNode with the styles and
 * source text. When renderNode reports no match, the node's direct children are tried instead,
 * only one level deep.
 */
package app.ui.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import markdown.MarkdownStyles
import org.intellij.markdown.parser.MarkdownParser

@Composable
fun MarkdownText(
  modifier: Modifier = Modifier,
  flavour: K9.t_2,
  text: String,
  styles: MarkdownStyles,
) {
  val parser = MarkdownParser(flavour)

  // Only the root's direct children are kept here; deeper nesting is left to renderNode.
  val topLevelNodes = parser.buildMarkdownTreeFromString(text).children

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    topLevelNodes.forEach { node ->
      val isTopMatched = renderNode(node, styles, text)
      if (!isTopMatched) {
        // A top-level node that is not rendered itself is rendered through its children.
        node.children.forEach { child -> renderNode(child, styles, text) }
      }
    }
  }
}
