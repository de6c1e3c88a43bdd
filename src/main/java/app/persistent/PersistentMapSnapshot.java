/*
 * Set view over a persistent hash map's keys: size and contains delegate to the map, and iteration
 * builds a PersistentMapIterator from keyData and the map. A shared EMPTY instance is built once
 * during class initialization from the map's EMPTY, with EmptyData as both key and value data.
 */
package app.persistent;

import java.util.Iterator;

import kotlin.collections.n_2;

import app.view.PersistentSetView;

import app.persistentmap.PersistentHashMap;

import app.markers.EmptyData;

import org.jetbrains.annotations.NotNull;

public final class PersistentMapSnapshot extends n_2 implements PersistentSetView {
    @NotNull
    public static final PersistentMapCompanion Companion = new PersistentMapCompanion();
    public static final PersistentMapSnapshot EMPTY;

    static {
        PersistentHashMap.Companion.getClass();
        PersistentHashMap emptyMap = PersistentHashMap.EMPTY;
        PersistentMapSnapshot instance = new PersistentMapSnapshot(EmptyData.INSTANCE, EmptyData.INSTANCE, emptyMap);
        EMPTY = instance;
    }

    public final Object keyData;
    public final Object valueData;
    public final PersistentHashMap map;

    public PersistentMapSnapshot(Object keyData, Object valueData, PersistentHashMap map) {
        super(0);
        this.keyData = keyData;
        this.valueData = valueData;
        this.map = map;
    }

    /**
     * The element count equals the map's entry count.
     */
    @Override
    public final int a() {
        return this.map.getSize();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new iterator, so separate loops over one snapshot don't share a
        // position.
        return new PersistentMapIterator(this.keyData, this.map);
    }
}
