/*
 * Maps an index to null after reading that element from the captured list, so an index outside 0
 * to size minus one throws IndexOutOfBoundsException.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemLookup implements Function1 {
    public final int variant;
    public final ArrayList $filterData;

    public ListItemLookup(int variant, ArrayList arrayList) {
        this.variant = variant;
        this.$filterData = arrayList;
    }

    @Override
    public final Object invoke(Object index) {
        // Both variants behave the same: the index must be a Number, and it is converted with
        // intValue.
        switch (this.variant) {
            case 0:
                int intValue = ((Number) index).intValue();
                this.$filterData.get(intValue);
                return null;
            default:
                int intValue2 = ((Number) index).intValue();
                this.$filterData.get(intValue2);
                return null;
        }
    }
}
