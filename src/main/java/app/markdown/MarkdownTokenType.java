/*
 * Holds thirty shared TokenType constants for Markdown element kinds, each created once when the
 * class is first initialized. Every use of a field therefore gets the same object. Each constant
 * is built from an upper-case name and a boolean flag. The class is abstract and has only static
 * fields, so it serves as a holder and is never instantiated.
 */
package app.markdown;

// Shared token type instances.
public abstract class MarkdownTokenType {
    /**
     * Only five constants pass true as the second argument: paragraph and the four link parts
     * linkLabel, linkDestination, linkTitle and linkText. The other twenty-five pass false.
     */
    public static final TokenType markdownFile = new TokenType("MARKDOWN_FILE", false);
    public static final TokenType unorderedList = new TokenType("UNORDERED_LIST", false);
    public static final TokenType orderedList = new TokenType("ORDERED_LIST", false);
    public static final TokenType listItem = new TokenType("LIST_ITEM", false);
    public static final TokenType blockQuote = new TokenType("BLOCK_QUOTE", false);
    public static final TokenType codeFence = new TokenType("CODE_FENCE", false);
    public static final TokenType codeBlock = new TokenType("CODE_BLOCK", false);
    public static final TokenType codeSpan = new TokenType("CODE_SPAN", false);
    public static final TokenType htmlBlock = new TokenType("HTML_BLOCK", false);
    public static final TokenType paragraph = new TokenType("PARAGRAPH", true);
    public static final TokenType emph = new TokenType("EMPH", false);
    public static final TokenType strong = new TokenType("STRONG", false);
    public static final TokenType linkDefinition = new TokenType("LINK_DEFINITION", false);
    public static final TokenType linkLabel = new TokenType("LINK_LABEL", true);
    public static final TokenType linkDestination = new TokenType("LINK_DESTINATION", true);
    public static final TokenType linkTitle = new TokenType("LINK_TITLE", true);
    public static final TokenType linkText = new TokenType("LINK_TEXT", true);
    public static final TokenType inlineLink = new TokenType("INLINE_LINK", false);
    public static final TokenType fullReferenceLink = new TokenType("FULL_REFERENCE_LINK", false);
    public static final TokenType shortReferenceLink = new TokenType("SHORT_REFERENCE_LINK", false);
    public static final TokenType image = new TokenType("IMAGE", false);
    public static final TokenType autolink = new TokenType("AUTOLINK", false);
    /**
     * The heading constants split into two setext levels and six atx levels, and the level is the
     * trailing digit of each name, so atx3 is named ATX_3.
     */
    public static final TokenType setext1 = new TokenType("SETEXT_1", false);
    public static final TokenType setext2 = new TokenType("SETEXT_2", false);
    public static final TokenType atx1 = new TokenType("ATX_1", false);
    public static final TokenType atx2 = new TokenType("ATX_2", false);
    public static final TokenType atx3 = new TokenType("ATX_3", false);
    public static final TokenType atx4 = new TokenType("ATX_4", false);
    public static final TokenType atx5 = new TokenType("ATX_5", false);
    public static final TokenType atx6 = new TokenType("ATX_6", false);
}
