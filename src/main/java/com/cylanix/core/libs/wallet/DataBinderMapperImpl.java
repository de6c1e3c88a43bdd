/*
 * Subclass of j_2 whose static initializer creates an empty SparseIntArray of capacity 0.
 */
package com.cylanix.core.libs.wallet;

import android.util.SparseIntArray;

import coil3.network.j_2;

public class DataBinderMapperImpl extends j_2 {
    static {
        new SparseIntArray(0);
    }
}
