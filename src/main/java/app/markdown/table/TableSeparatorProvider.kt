/*
 * Recognizes where a table starts. It returns a TableBlockParser only when a line with pipes is
 * followed by a delimiter row with the same number of cells; otherwise it returns an empty list.
 */
package app.markdown.table

import androidx.compose.foundation.gestures.Z_2
import org.intellij.markdown.parser.c_2
import org.intellij.markdown.parser.e_2
import org.intellij.markdown.parser.markerblocks.f_2
import app.payments.InteropUtils

class TableSeparatorProvider : f_2 {

    override fun a(
        pos: c_2,
        constraints: org.intellij.markdown.parser.constraints.d_2
    ): Boolean {
        return false
    }

    override fun b(
        pos: c_2,
        productionHolder: Z_2,
        stateInfo: e_2
    ): List<Any> {
        // Nothing starts unless the two constraint values in stateInfo are equal.
        if (stateInfo.b != stateInfo.a) {
            return emptyList()
        }

        val line = pos.b()
        if (!line.contains('|')) {
            return emptyList()
        }

        val cells = PipeSplitter.splitCells(line)
        // Blank pieces at the edges don't count: "| a | b |" and "a | b" both give 2, while "|"
        // gives 0 and no table.
        val isCorrectCell = cells.mapIndexed { index, cell ->
            val isBetweenPipes = index in 1..cells.lastIndex - 1
            val isEmptyCell = !isBetweenPipes && cell.isBlank()

            !isEmptyCell
        }

        val cellCount = if (isCorrectCell.isEmpty()) 0 else isCorrectCell.count { it }

        if (cellCount == 0) {
            return emptyList()
        }

        val nextLineNumber = pos.a + 1
        // With no following line there can be no delimiter row, so no table starts.
        val nextLine = if (nextLineNumber < pos.e.c.size) {
            pos.e.c[nextLineNumber]
        } else {
            null
        }

        val nextLineWithoutIndent = if (nextLine != null) {
            val nextPos = pos.e()
            val constraints = stateInfo.a as org.intellij.markdown.parser.constraints.c_2
            val correctPos = constraints.b(nextPos)

            // The next line is used only if the constraints allow continuing; its indent is then
            // dropped.
            if (InteropUtils.canContinueWith(
                    correctPos,
                    constraints
                )
            ) {
                InteropUtils.dropIndent(correctPos, nextLine)
            } else {
                null
            }
        } else {
            null
        } ?: return emptyList()

        // One optional leading pipe is consumed before the cell loop.
        var ptr = TableLineScanner.skipWhitespace(0, nextLineWithoutIndent)

        if (ptr < nextLineWithoutIndent.length && nextLineWithoutIndent[ptr] == '|') {
            ptr++
        }

        var validCellCount = 0
        var correctPattern = true

        loop@ while (true) {
            if (ptr < nextLineWithoutIndent.length) {
                ptr = TableLineScanner.skipWhitespace(ptr, nextLineWithoutIndent)

                if (ptr < nextLineWithoutIndent.length && nextLineWithoutIndent[ptr] == ':') {
                    ptr++

                    ptr = TableLineScanner.skipWhitespace(ptr, nextLineWithoutIndent)
                }

                // Each cell needs an optional colon, at least one hyphen and another optional
                // colon, with skipWhitespace calls between the parts.
                var hyphenCount = 0
                while (ptr < nextLineWithoutIndent.length && nextLineWithoutIndent[ptr] == '-') {
                    ptr++
                    hyphenCount++
                }

                correctPattern = hyphenCount >= 1

                if (!correctPattern) {
                    break@loop
                }
                validCellCount++

                ptr = TableLineScanner.skipWhitespace(ptr, nextLineWithoutIndent)

                if (ptr < nextLineWithoutIndent.length && nextLineWithoutIndent[ptr] == ':') {
                    ptr++
                    ptr = TableLineScanner.skipWhitespace(ptr, nextLineWithoutIndent)
                }

                // Without a pipe after a cell the loop stops, so a trailing pipe is optional: "---
                // | ---" still ends with ptr at the line's length.
                if (ptr < nextLineWithoutIndent.length && nextLineWithoutIndent[ptr] == '|') {
                    ptr++
                    ptr = TableLineScanner.skipWhitespace(ptr, nextLineWithoutIndent)
                } else {
                    break@loop
                }
            } else {
                break@loop
            }
        }

        // The whole line must be used up and the delimiter cell count must equal the header's; "|
        // a | b |" followed by "|---|:-:" qualifies.
        if (!correctPattern || ptr != nextLineWithoutIndent.length || validCellCount != cellCount) {
            return emptyList()
        }

        // The header cell count becomes the parser's column limit for every row.
        return listOf(
            TableBlockParser(
                pos,
                stateInfo.a,
                productionHolder,
                cellCount
            )
        )
    }
}
