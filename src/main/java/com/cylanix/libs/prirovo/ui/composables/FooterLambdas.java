package com.cylanix.libs.prirovo.ui.composables;

/**
 * Built once at class load around Preview2, which falls into the footer preview branch.
 */
public abstract class FooterLambdas {
    public static final androidx.compose.runtime.internal.a_2 footerLambda;

    static {
        int key;
        ComposableLambdas preview2 = ComposableLambdas.Preview2;
        key = -887182054;
        boolean tracked = false;
        footerLambda = new androidx.compose.runtime.internal.a_2(preview2, key, tracked);
    }
}
