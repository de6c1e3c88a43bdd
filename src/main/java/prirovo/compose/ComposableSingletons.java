/*
 * Holds one shared ComposableLambda, built once at class load around ContentLambda.INSTANCE with
 * the tracked flag set to false.
 */
package prirovo.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1949267025, false, ContentLambda.INSTANCE);
}
