package app.log;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Prints each line to a {@link PrintStream} (kind 0) or a {@link PrintWriter} (any other kind).
 */
public final class StreamLogger {

    public final int kind;

    public final Object stream;

    /**
     * Kind 0 needs a PrintStream and any other kind a PrintWriter; a mismatch raises
     * ClassCastException on the first call to E.
     */
    public StreamLogger(Object stream, int kind) {
        this.kind=kind;
        this.stream=stream;
    }

    public final void E(String message) {
        switch (kind) {
            case 0:
                ((PrintStream) stream).println((Object) message);
                return;
            default:
                ((PrintWriter) stream).println((Object) message);
                return;
        }
    }
}
