/*
 * A TokenType whose toString returns WHITE_SPACE whatever name the constructor receives.
 */
package app.markdown;

public final class WhiteSpaceTokenType extends TokenType {
    @Override
    public final String toString() {
        return "WHITE_SPACE";
    }

    public WhiteSpaceTokenType(String name, boolean flag) {
        super(name, flag);
    }
}
