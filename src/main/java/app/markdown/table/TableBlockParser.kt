/*
 * Acts as a markdown marker block for a table, created once the header and delimiter rows are
 * recognized. The constructor records the header line and its cells. Each later line passes
 * through d: the first is emitted whole as a separator, and the rest become rows until a line has
 * no pipe or yields no cells. All tokens go to the shared production holder as absolute offsets.
 */
package app.markdown.table

import androidx.compose.foundation.gestures.Z_2
import org.intellij.markdown.parser.c_2
import org.intellij.markdown.parser.markerblocks.d_2
import parsing.BlockMarker
import parsing.TokenNode
import tokens.MarkdownTokens
import tokens.TokenType
import types.ElementType
import app.payments.InteropUtils
import kotlin.ranges.IntRange

internal class TableBlockParser(
    pos: c_2,
    constraints: org.intellij.markdown.parser.constraints.d_2,
    private val productionHolder: Z_2,
    private val columnCount: Int
) : d_2(constraints, BlockMarker(productionHolder)) {
    /**
     * Counts lines handled by d after the header, so the value 1 means the delimiter row.
     */
    private var lineCount = 0

    init {
        productionHolder.a(
            listOf(
                TokenNode(
                    IntRange(pos.c, pos.d()),
                    MarkdownTokens.HEADER
                )
            )
        )

        productionHolder.a(createCells(pos))
    }

    override fun b(): Boolean = false

    override fun c(pos: c_2): Int {
        return pos.d()
    }

    override fun d(
        pos: c_2,
        currentConstraints: org.intellij.markdown.parser.constraints.d_2
    ): org.intellij.markdown.parser.markerblocks.c_2 {
        // The increment comes before the when, so the first call sees 1.
        lineCount++
        when (lineCount) {
            1 -> {
                productionHolder.a(
                    listOf(
                        TokenNode(
                            IntRange(pos.c + 1, pos.d()),
                            TokenType.TABLE_SEPARATOR
                        )
                    )
                )
                return org.intellij.markdown.parser.markerblocks.c_2.e
            }
            else -> {
                // A line without any pipe ends the table.
                if (!pos.d.contains('|')) {
                    return org.intellij.markdown.parser.markerblocks.c_2.f
                }
                val cells = createCells(pos)
                if (cells.isEmpty()) {
                    return org.intellij.markdown.parser.markerblocks.c_2.f
                }

                // The row token spans from the first cell's start to the last cell's end and is
                // followed by the cell and separator tokens in order.
                productionHolder.a(
                    listOf(
                        TokenNode(
                            IntRange(cells.first().range.first, cells.last().range.last),
                            MarkdownTokens.ROW
                        )
                    ) + cells
                )

                return org.intellij.markdown.parser.markerblocks.c_2.e
            }
        }
    }

    override fun e(): ElementType {
        return MarkdownTokens.TABLE
    }

    override fun f(pos: c_2): Boolean {
        return pos.b == -1
    }

    private fun createCells(position: c_2): ArrayList<TokenNode> {
        val result = ArrayList<TokenNode>()
        val pos = position.c
        val text = position.d
        val realLineNumber = position.b
        val constraints = a

        // When b is -1, the start is moved past the indent width plus one; otherwise c is used
        // unchanged.
        val correctPos =
            if (realLineNumber == -1) pos + InteropUtils.getIndentWidth(
                constraints,
                text
            ) + 1 else pos

        var currPos = correctPos

        val subSequence =
            InteropUtils.dropIndent(constraints, text)
        val splitCells = PipeSplitter.splitCells(subSequence)

        var cellCount = 0

        splitCells.forEachIndexed { index, s ->
            if (s.isNotBlank() || index in 1..splitCells.lastIndex - 1) {
                result += TokenNode(
                    IntRange(currPos, s.length + currPos),
                    TokenType.CELL
                )
                cellCount++
            }
            // The offset advances for every piece, kept or not, plus one for its pipe. Starting at
            // 10 with "| a | b |", this gives a separator at 10..11, a cell at 11..14, a separator
            // at 14..15, and a cell at 15..18.
            currPos += s.length

            if (index < splitCells.lastIndex) {
                result += TokenNode(
                    IntRange(currPos, currPos + 1),
                    TokenType.TABLE_SEPARATOR
                )
            }
            currPos++
            if (cellCount >= columnCount) {
                if (currPos < position.d()) {
                    result += TokenNode(
                        IntRange(currPos, position.d()),
                        TokenType.TABLE_SEPARATOR
                    )
                }
                return result
            }
        }

        return result
    }

    companion object {

    }
}
