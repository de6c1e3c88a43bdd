/*
 * Supplies a node's children as its overridden members, in one of two ways picked by the mode set
 * at construction. Mode 0 maps each overridden descriptor to its original, and any other mode
 * returns the member's overridden collection as it is.
 */
package app.descriptors;

import graph.ChildrenProvider;

import members.Disposable;

import overrides.OverridableDescriptor;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class DescriptorChildren implements ChildrenProvider {
    public final int mode;

    /**
     * Shared mode-0 provider, for callers that want the originals of overridden descriptors.
     */
    public static final DescriptorChildren INSTANCE = new DescriptorChildren(0);

    public DescriptorChildren(int i) {
        this.mode = i;
    }

    @Override // graph.ChildrenProvider
    public final Iterable getChildren(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    OverridableDescriptor descriptor = (OverridableDescriptor) obj;
                    // static read whose value is not used
                    int utilValue = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.a;
                    Collection collection = descriptor.getOverriddenDescriptors();
                    // Capacity comes from the collection's size, so three overrides allocate three
                    // slots and the list never grows.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
                    // The cast only types the elements, so any Collection that
                    // getOverriddenDescriptors returns is accepted here.
                    for (OverridableDescriptor overridden : (Collection<OverridableDescriptor>) collection) {
                        arrayList.add(overridden.getOriginal());
                    }
                    return arrayList;
                }
            default:
                {
                    Disposable member = (Disposable) obj;
                    // A null node or a null collection gives an empty list instead of null.
                    if (member != null) {
                        Collection collection = member.getOverriddenMembers();
                        if (collection != null) {
                            return (Iterable) collection;
                        }
                    }
                    return CollectionsKt.emptyList();
                }
        }
    }
}
