package com.cylanix.libs.prirovo.ui.composables;

/**
 * Built once at class load around ComposableLambdas.Preview1, which draws the placeholder item
 * preview.
 */
public abstract class ItemLambdas {
    public static final androidx.compose.runtime.internal.a_2 itemLambda;

    static {
        ComposableLambdas preview1 = ComposableLambdas.Preview1;
        int key = -2118220162;
        boolean tracked = false;
        itemLambda = new androidx.compose.runtime.internal.a_2(preview1, key, tracked);
    }
}
