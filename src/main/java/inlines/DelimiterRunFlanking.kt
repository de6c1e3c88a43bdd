package inlines

import java.util.ArrayList

import kotlin.text.CharsKt

import app.holder2.DispatchHolder

/**
 * Base for delimiter parsers; also decides whether a delimiter run
 * can open and/or close, given the surrounding characters.
 */
abstract class DelimiterRunFlanking {

    abstract fun consume(tokens: TokenStream, iterator: LinkActionUseCase, out: ArrayList<DelimiterInfo>): Int

    abstract fun process(tokens: TokenStream, iterator: GlueIterator, delimiters: ArrayList<DelimiterInfo>, intBuilder: DispatchHolder)

    /**
     * Looks up the char at -1 on left and the char at 1 on right; the result is the pair (can
     * open, can close).
     */
    fun computeFlanking(tokens: TokenStream, left: LinkActionUseCase, right: LinkActionUseCase, z: Boolean): Pair<Boolean, Boolean> {
        // EOF, space chars and chars accepted by CharsKt.b all count as blank here.
        fun shouldBeIgnored(c: Char) = (c == TokenStream.EOF) || Character.isSpaceChar(c) || CharsKt.b(c)

        // Left-flanking check by the surrounding chars.
        val shouldBeIgnoredLeft = !shouldBeIgnored(right.charLookup(1))
                && (!AccountActionHandler.isPunctuation(right, 1)
                || shouldBeIgnored(left.charLookup(-1))
                || AccountActionHandler.isPunctuation(left, -1))

        // Right-flanking check; a preceding char equal to the delimiter itself never flanks.
        val isFlankingLeft = left.charLookup(-1) != InlineCharReader.peekChar(left)
                && !shouldBeIgnored(left.charLookup(-1))
                && (!AccountActionHandler.isPunctuation(left, -1)
                || shouldBeIgnored(right.charLookup(1))
                || AccountActionHandler.isPunctuation(right, 1))

        // When z is false, a run that flanks on both sides opens only after punctuation and closes
        // only before punctuation; when z is true, either flank alone is enough.
        val leftFlanking = if (!z) shouldBeIgnoredLeft && (!isFlankingLeft || AccountActionHandler.isPunctuation(
            left,
            -1
        )) else shouldBeIgnoredLeft

        val rightFlanking = if (!z) isFlankingLeft && (!shouldBeIgnoredLeft || AccountActionHandler.isPunctuation(
            right,
            1
        )) else isFlankingLeft
        return leftFlanking to rightFlanking
    }
}
