package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Creates, once at class load, an untracked ComposableLambda with a fixed key around
 * ComposableLambdas.Preview2, which draws the footer preview.
 */
public abstract class FooterLambdas {
    public static final ComposableLambda footerLambda;

    static {
        int key;
        ComposableLambdas preview2 = ComposableLambdas.Preview2;
        key = -887182054;
        boolean tracked = false;
        footerLambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, preview2);
    }
}
