package prirovo.compose;

public abstract class ComposableSingletons {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(ContentLambda.INSTANCE, 1949267025, false);
}
