package app.text;

public final class LineIndentation
{
    // Skips spaces and tabs; if a newline follows, also skips it and the next line's indentation.
    public static int skipLeadingWhitespace(int n, CharSequence charSequence) {
        while (n < charSequence.length()) {
            final char ch = charSequence.charAt(n);
            if (ch != ' ' && ch != '\t') {
                break;
            }
            ++n;
        }
        // Only one newline is consumed; for " \n  \nx" starting at 0, the result is 4, the index
        // of the second newline.
        if (n < charSequence.length() && charSequence.charAt(n) == '\n') {
            ++n;
            while (n < charSequence.length()) {
                final char ch = charSequence.charAt(n);
                if (ch != ' ' && ch != '\t') {
                    break;
                }
                ++n;
            }
        }
        return n;
    }
}
