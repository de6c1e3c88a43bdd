package inlines

/**
 * Reads characters from the token stream relative to an [LinkActionUseCase].
 */
object InlineCharReader {

    /**
     * Returns the character at the start of the iterator's current token.
     */
    fun peekChar(iterator: LinkActionUseCase): Char {
        // Reads the char at the start offset of the current token; an offset outside the stream's
        // range gives EOF.
        val textStream = iterator.tokens as TokenStream
        val position = iterator.tokenAt(0)
        return textStream.charAt(position.startOffset)
    }
}
