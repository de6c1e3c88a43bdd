package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Builds two untracked ComposableLambda objects at class load. Lambda0 wraps Preview0, which draws
 * DarkThemePreview. Lambda1 wraps ComposableModifierLambda.CardContent. Each has its own fixed
 * key.
 */
public abstract class PreviewLambdas {
    public static final ComposableLambda Lambda0;
    public static final ComposableLambda Lambda1;

    static {
        ComposableLambdas preview0 = ComposableLambdas.Preview0;
        int key = 634558794;
        boolean tracked = false;
        Lambda0 = ComposableLambdaKt.composableLambdaInstance(key, tracked, preview0);
        // The key variable is reused, but each lambda gets its own distinct value.
        key = 1279638436;
        Lambda1 = ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposableModifierLambda.CardContent);
    }
}
