/*
 * On invoke, passes one of source's map key sets and the matching key list from provider to U_2.d.
 * The kind given at construction selects the pair.
 */
package app.model;

import kotlin.collections.U_2;
import kotlin.jvm.functions.Function0;

public final class KeySetSupplier implements Function0 {

    public final SourceMaps source;
    public final KeyProvider provider;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 picks the primary pair; 1, -1 or any other int falls to the secondary branch.
        switch (kind) {
            case 0:
                return U_2.d(source.primaryMap.keySet(), (Iterable) provider.primaryKeys());
            default:
                return U_2.d(source.secondaryMap.keySet(), (Iterable) provider.secondaryKeys());
        }
    }

    public KeySetSupplier(SourceMaps source, KeyProvider provider, int kind) {
        this.kind = kind;
        this.source = source;
        this.provider = provider;
    }
}
