/*
 * Splits a line at each pipe not directly preceded by a backslash, keeping whitespace and escaped
 * pipes inside the cells; "a|b\|c|" gives ["a", "b\|c", ""].
 */
package app.markdown.table

internal object PipeSplitter {

    fun splitCells(text: CharSequence): List<String> {
        val result = ArrayList<String>()
        var start = 0
        text.forEachIndexed { index, c ->
            if (c == '|' && text[(index - 1).coerceAtLeast(0)] != '\\') {
                result += text.subSequence(start, index).toString()
                start = index + 1
            }
        }
        result += text.subSequence(start, text.length).toString()
        return result
    }
}
