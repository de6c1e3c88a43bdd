/*
 * Merges objects from single-value providers and collections from multi-value providers into one
 * unmodifiable HashSet. Multi providers run first and each is called once, its collection kept for
 * the final pass. Equal elements collapse to one and a null element throws NullPointerException.
 */
package app.inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SetFactory<T> implements Provider {
    public static final int NO_ELEMENTS = 0;
    public final List singleProviders;
    public final List multiProviders;

    static {
        if (Collections.EMPTY_SET == null) {
            throw new NullPointerException("instance cannot be null");
        }
    }

    public SetFactory(List list, List list2) {
        this.singleProviders = list;
        this.multiProviders = list2;
    }

    @Override 
    public Object get() {
        List singles = this.singleProviders;
        // size starts at one per single provider and grows by each collection's size, then sets
        // the HashSet capacity: below 3 it is size+1, below 2^30 it is size/0.75+1, else
        // Integer.MAX_VALUE. E.g. 2 singles plus collections of 3 and 1 give 6, and 6/0.75+1 = 9.
        int size = singles.size();
        List multiples = this.multiProviders;
        ArrayList collections = new ArrayList(multiples.size());
        int multipleCount = multiples.size();
        for (int i = 0; i < multipleCount; i++) {
            Collection collection = (Collection) ((ScopedProvider) multiples.get(i)).get();
            size += collection.size();
            collections.add(collection);
        }

        // Initial capacity large enough to hold every element without rehashing.
        HashSet hashSet = new HashSet(size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE);
        int singleCount = singles.size();
        for (int i2 = 0; i2 < singleCount; i2++) {
            Object obj = ((ScopedProvider) singles.get(i2)).get();
            Objects.requireNonNull(obj);
            hashSet.add(obj);
        }

        int collectionCount = collections.size();
        for (int i3 = 0; i3 < collectionCount; i3++) {
            Iterator it = ((Collection) collections.get(i3)).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                hashSet.add(next);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
