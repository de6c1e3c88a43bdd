/*
 * Drains a MarkdownLexer once at construction, recording every token in cachedTokens and the
 * non-separator tokens in filteredTokens, with each token carrying its index in both lists. It
 * also keeps the lexer's text and buffer range, which charAt reads from.
 */
package inlines

import java.util.ArrayList

import kotlin.ranges.IntRange

import org.intellij.markdown.MarkdownParsingException

import app.markdown.MarkdownTokens

import indexing.IndexRange

import lexing.LexerToken
import lexing.MarkdownLexer

/**
 * A token stream built from a full lexer run.
 * Keeps every token, and separately the tokens that are not token separators.
 */
class TokenStream(lexer: MarkdownLexer) {
    @JvmField
    val cachedTokens = ArrayList<LexerToken>()

    @JvmField
    val filteredTokens = ArrayList<LexerToken>()

    @JvmField
    val text: CharSequence

    @JvmField
    val range: IntRange

    init {
        while (true) {
            val type = lexer.type ?: break
            val isSeparator = type == MarkdownTokens.tokenSeparator
            val tokenType = lexer.type
            val startOffset = lexer.tokenStart
            val endOffset = lexer.tokenEnd
            val index = cachedTokens.size
            // Separators get filteredIndex -1 because they are absent from filteredTokens.
            val filteredIndex = if (isSeparator) -1 else filteredTokens.size
            val cachedToken = LexerToken(
                tokenType,
                startOffset,
                endOffset,
                index,
                filteredIndex
            )
            cachedTokens.add(cachedToken)
            if (!isSeparator) {
                filteredTokens.add(cachedToken)
            }

            // The next token starts where this one ended. advance is skipped once nextType is
            // null, and that null type ends the loop at the next check.
            val t = lexer.nextType
            lexer.type = t
            lexer.tokenStart = lexer.tokenEnd
            if (t != null) {
                lexer.advance()
            }
        }

        text = lexer.originalText
        range = IndexRange.of(lexer.bufferStart, lexer.bufferEnd)

        // Verify sequential indices
        for (i in cachedTokens.indices) {
            if (cachedTokens[i].index != i) {
                throw MarkdownParsingException("")
            }
        }
        for (i in filteredTokens.indices) {
            if (filteredTokens[i].filteredIndex != i) {
                throw MarkdownParsingException("")
            }
        }
    }

    fun charAt(index: Int): Char {
        // Indices outside the buffer range read as EOF instead of throwing.
        return if (index !in range) {
            EOF
        } else {
            text[index]
        }
    }

    companion object {
        const val EOF = '\u0000'
    }
}
