package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Creates, once at class load, an untracked ComposableLambda with a fixed key around
 * ComposableLambdas.Preview1, which draws the item preview.
 */
public abstract class ItemLambdas {
    public static final ComposableLambda itemLambda;

    static {
        ComposableLambdas preview1 = ComposableLambdas.Preview1;
        int key = -2118220162;
        boolean tracked = false;
        itemLambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, preview1);
    }
}
