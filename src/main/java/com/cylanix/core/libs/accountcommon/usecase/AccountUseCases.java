package com.cylanix.core.libs.accountcommon.usecase;

import com.cylanix.core.libs.accountbiometrics.prompt.PromptDependencyProvider;

import app.helpers.LazyValue;

/**
 * Static holder only; no use case is built until its value is first read.
 */
public abstract class AccountUseCases {

    // Lazily created use cases, each named after the provider selector that builds it
    public static final LazyValue lazyUseCase4 = kotlin.a_2.b(new PromptDependencyProvider(4));
    public static final LazyValue lazyUseCase6 = kotlin.a_2.b(new PromptDependencyProvider(6));
    public static final LazyValue lazyUseCase12 = kotlin.a_2.b(new PromptDependencyProvider(12));
    public static final LazyValue lazyUseCase13 = kotlin.a_2.b(new PromptDependencyProvider(13));
    public static final LazyValue lazyUseCase14 = kotlin.a_2.b(new PromptDependencyProvider(14));
    public static final LazyValue lazyUseCase16 = kotlin.a_2.b(new PromptDependencyProvider(16));
    public static final LazyValue lazyUseCase17 = kotlin.a_2.b(new PromptDependencyProvider(17));
    public static final LazyValue lazyUseCase18 = kotlin.a_2.b(new PromptDependencyProvider(18));
    public static final LazyValue lazyUseCase19 = kotlin.a_2.b(new PromptDependencyProvider(19));
    public static final LazyValue lazyUseCase20 = kotlin.a_2.b(new PromptDependencyProvider(20));
    /**
     * Declaration order differs from selector order, but each value is built only on its own first
     * read, so reordering these fields changes nothing.
     */
    public static final LazyValue lazyUseCase15 = kotlin.a_2.b(new PromptDependencyProvider(15));
    public static final LazyValue lazyUseCase21 = kotlin.a_2.b(new PromptDependencyProvider(21));
    public static final LazyValue lazyUseCase22 = kotlin.a_2.b(new PromptDependencyProvider(22));
    public static final LazyValue lazyUseCase23 = kotlin.a_2.b(new PromptDependencyProvider(23));
    public static final LazyValue lazyUseCase24 = kotlin.a_2.b(new PromptDependencyProvider(24));
    public static final LazyValue lazyUseCase25 = kotlin.a_2.b(new PromptDependencyProvider(25));
    public static final LazyValue lazyUseCase26 = kotlin.a_2.b(new PromptDependencyProvider(26));
    public static final LazyValue lazyUseCase27 = kotlin.a_2.b(new PromptDependencyProvider(27));
    public static final LazyValue lazyUseCase28 = kotlin.a_2.b(new PromptDependencyProvider(28));
    public static final LazyValue lazyUseCase5 = kotlin.a_2.b(new PromptDependencyProvider(5));
    public static final LazyValue lazyUseCase7 = kotlin.a_2.b(new PromptDependencyProvider(7));
    public static final LazyValue lazyUseCase8 = kotlin.a_2.b(new PromptDependencyProvider(8));
    public static final LazyValue lazyUseCase9 = kotlin.a_2.b(new PromptDependencyProvider(9));
    public static final LazyValue lazyUseCase10 = kotlin.a_2.b(new PromptDependencyProvider(10));
    public static final LazyValue lazyUseCase11 = kotlin.a_2.b(new PromptDependencyProvider(11));

    /**
     * Returns whatever selector 11 builds; if that provider yields something other than
     * AccountUmLog, this cast throws ClassCastException.
     */
    public static AccountUmLog getUseCase() {
        return (AccountUmLog) lazyUseCase11.getValue();
    }
}
