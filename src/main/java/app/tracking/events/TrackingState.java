/*
 * Groups a set of identifiers and a map of revenue by key, both empty at construction. The linked
 * collection types keep insertion order when iterated, and the set drops duplicate identifiers.
 */
package app.tracking.events;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class TrackingState {

    @NotNull
    public static final TrackingStateCompanion Companion = new TrackingStateCompanion();

    public final LinkedHashSet identifiers;

    public final LinkedHashMap revenueByKey;

    public TrackingState() {
        this.identifiers = new LinkedHashSet();
        this.revenueByKey = new LinkedHashMap();
    }
}
