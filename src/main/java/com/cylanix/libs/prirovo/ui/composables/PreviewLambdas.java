package com.cylanix.libs.prirovo.ui.composables;

/**
 * Built once at class load; each holder pairs a lambda with a fixed integer key, with tracked set
 * to false.
 */
public abstract class PreviewLambdas {
    public static final androidx.compose.runtime.internal.a_2 Lambda0;
    public static final androidx.compose.runtime.internal.a_2 Lambda1;

    static {
        ComposableLambdas preview0 = ComposableLambdas.Preview0;
        int key = 634558794;
        boolean tracked = false;
        Lambda0 = new androidx.compose.runtime.internal.a_2(preview0, key, tracked);
        key = 1279638436;
        Lambda1 = new androidx.compose.runtime.internal.a_2(ComposableModifierLambda.CardContent, key, tracked);
    }
}
