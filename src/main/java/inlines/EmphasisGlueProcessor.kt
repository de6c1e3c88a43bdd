/*
 * Implements glueRanges in two modes, picked by the constructor. Mode 0 makes three passes over
 * one GlueIterator: each parser's consume collects DelimiterInfo entries, a matching pass pairs
 * closers with openers, and then each parser's process reads that list into the shared
 * DispatchHolder. Mode 1 marks autolink spans that begin at an emphasis delimiter followed by a
 * listed token type and run to the next whitespace. It groups all other tokens into runs of
 * consecutive positions.
 */
package inlines

import java.util.ArrayList
import java.util.HashMap

import app.holder2.DispatchHolder
import app.markdown.MarkdownToken
import app.markdown.MarkdownTokenType
import app.markdown.MarkdownTokens

/**
 * Glues token ranges, either through a set of delimiter parsers
 * or by collecting spans that start after the listed token types.
 */
class EmphasisGlueProcessor : PXStorageKey {
    /**
     * 0 selects parser matching and 1 selects autolink scanning; info holds the parser array or
     * the token list to match and is cast without a check.
     */
    @JvmField
    val type: Int

    @JvmField
    val info: Any

    constructor(parsers: Array<DelimiterRunFlanking>) {
        this.type = 0
        this.info = parsers
    }

    constructor(typesAfterLT: List<MarkdownToken>) {
        this.type = 1
        this.info = typesAfterLT
    }

    override fun glueRanges(tokens: TokenStream, rangesToGlue: List<IntRange>): DispatchHolder {
        when (type) {
            0 -> return glueEmphasisRange(tokens, rangesToGlue)
            else -> {
                val typesAfterLt = info as List<MarkdownToken>

                val result = DispatchHolder(1)
                val textToText = mutableListOf<IntRange>()

                var iterator = GlueIterator(tokens, rangesToGlue)
                // -239 marks that no text range has been started yet
                var startOfText = -239
                var endOfText = -239

                while (true) {
                    val start = iterator.rangeBase
                    if (iterator.currentType() == null) {
                        break
                    }
                    val tokenType = if (iterator.currentType() == MarkdownTokens.emphasisDelimiter) {
                        iterator.nextType()
                    } else {
                        null
                    }
                    // The span ends at the whitespace's rangeBase plus one; if the tokens run out
                    // before any whitespace, nothing is added.
                    if (tokenType != null && tokenType in typesAfterLt) {
                        while (iterator.currentType() != MarkdownTokens.whitespace && iterator.currentType() != null) {
                            iterator = iterator.advance()
                        }
                        if (iterator.currentType() == MarkdownTokens.whitespace) {
                            result.addResult(
                                PriroVoNavigator(
                                    start..iterator.rangeBase + 1,
                                    MarkdownTokenType.autolink
                                )
                            )
                        }
                    } else {
                        // Consecutive rangeBase values extend the current run and a gap closes it,
                        // so positions 4, 5, 6, 9 give 4..6 and 9..9. A delimiter followed by an
                        // unlisted type counts as text here.
                        if (endOfText + 1 != start) {
                            if (startOfText != -239) {
                                textToText.add(startOfText..endOfText)
                            }
                            startOfText = start
                        }
                        endOfText = start
                    }
                    iterator = iterator.advance()
                }
                if (startOfText != -239) {
                    textToText.add(startOfText..endOfText)
                }

                result.addRange(textToText)
                return result
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun glueEmphasisRange(textStream: TokenStream, rangesToGlue: List<IntRange>): DispatchHolder {
        val info = info as Array<DelimiterRunFlanking>
        val result = DispatchHolder(1)
        val iterator = GlueIterator(textStream, rangesToGlue)
        val delimiters = ArrayList<DelimiterInfo>()

        // Pass 1: Scan all delimiter runs
        run {
            // Each parser moves the iterator past as many tokens as its consume reports. If none
            // consumed anything the iterator steps one token, and running out of tokens mid-skip
            // ends the pass.
            var current: LinkActionUseCase = iterator
            while (current.currentType() != null) {
                var totalConsumed = 0
                for (flanking in info) {
                    val consumed = flanking.consume(textStream, current, delimiters)
                    totalConsumed += consumed
                    repeat(consumed) {
                        if (current.currentType() == null) {
                            return@run
                        }
                        current = current.advance()
                    }
                }
                if (totalConsumed == 0) {
                    current = current.advance()
                }
            }
        }

        // Pass 2: Match closers to openers
        run {
            val notOpenerLimit = -1
            // matchStart[k] tells a backward walk how far to jump past k, so a jump from a matched
            // closer lands below its opener and the span between is not rescanned.
            val matchStart = IntArray(delimiters.size)
            // Per marker, six lower search bounds indexed by closer length mod 3, plus 3 when the
            // closer can also open; starting at -1 lets the walk reach index 0.
            val opensBottom = HashMap<Char, IntArray>()

            var lastSeenOpener = -2
            var lastSeenDifferentDelimiter = 0
            val opensBottomLabel = 0

            for (i in delimiters.indices) {
                val current = delimiters[i]
                var position = current.position
                // Tracks the first entry of the current run of adjacent delimiters with the same
                // marker; the search starts below that run.
                if (delimiters[lastSeenDifferentDelimiter].marker != current.marker ||
                    lastSeenOpener != position - 1) {
                    lastSeenDifferentDelimiter = i
                }

                if (!current.canClose) {
                    lastSeenOpener = position
                    continue
                }

                if (!opensBottom.contains(current.marker)) {
                    opensBottom[current.marker] = intArrayOf(notOpenerLimit, notOpenerLimit, notOpenerLimit,
                        notOpenerLimit, notOpenerLimit, notOpenerLimit)
                }
                val bottom = opensBottom[current.marker]!!

                val offset = if (current.canOpen) 3 else 0
                val rule9and10sum = current.length % 3
                val bottomLimit = bottom[offset + rule9and10sum]

                var savedBottom = lastSeenDifferentDelimiter - matchStart[lastSeenDifferentDelimiter] - 1
                var openerIndex = savedBottom
                while (openerIndex > bottomLimit) {
                    val opener = delimiters[openerIndex]
                    if (opener.marker != current.marker) {
                        openerIndex -= matchStart[openerIndex] + 1
                        continue
                    }
                    val openerLength = opener.length
                    // A pair is taken when the opener can open and is unmatched, and either the
                    // opener cannot close and the closer cannot open, or the lengths sum to no
                    // multiple of 3, or both lengths are multiples of 3. E.g. two-way lengths 1
                    // and 2 are refused, while 3 and 3 are accepted.
                    if (opener.canOpen && opener.closerIndex < 0 &&
                        (!opener.canClose && !current.canOpen ||
                            (openerLength + current.length) % 3 != 0 ||
                            openerLength % 3 == 0 && rule9and10sum == 0)) {
                        // When the entry below the opener cannot open, such as an already matched
                        // closer, its skip is added as well; e.g. opener 2 and closer 5 with t = 0
                        // give matchStart[5] = 3, so a jump from 5 lands at 1.
                        val t = if (openerIndex > 0 && !delimiters[openerIndex - 1].canOpen) {
                            matchStart[openerIndex - 1] + 1
                        } else {
                            opensBottomLabel
                        }
                        matchStart[openerIndex] = t
                        matchStart[i] = i - openerIndex + t
                        current.canOpen = false
                        opener.closerIndex = i
                        opener.canClose = false
                        position = -2
                        savedBottom = -1
                        break
                    }
                    openerIndex -= matchStart[openerIndex] + 1
                }
                if (savedBottom != -1) {
                    // An unmatched closer stores its start point as the new bound for this marker
                    // and kind, so later closers of the same kind skip those openers.
                    opensBottom[current.marker]!![rule9and10sum + (if (current.canOpen) 3 else 0)] = savedBottom
                }
                lastSeenOpener = position
            }
        }

        // Pass 3: Let each parser emit its results
        for (f in info) {
            // The parsers see closerIndex, canOpen and canClose as the matching pass left them.
            f.process(textStream, iterator, delimiters, result)
        }
        return result
    }
}
