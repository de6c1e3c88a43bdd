/*
 * Pair of two strings fixed in the constructor; both fields are final, and a shared Companion is
 * created when the class loads.
 */
package app.tracking.events;

import org.jetbrains.annotations.NotNull;

public final class KeyValuePair {

    @NotNull
    public static final KeyValuePairCompanion Companion = new KeyValuePairCompanion();

    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
