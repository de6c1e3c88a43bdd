package app.di5;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import org.koin.dsl.ModuleDSLKt;

import app.dispatch7.ConsumerAdapter;

public abstract class ServiceRegistry {

    /**
     * One Lazy, created when the class loads, that builds the Koin module whose definitions are
     * ConsumerAdapter(28), and shared by every user of this field.
     */
    public static final Lazy lazyHolder = LazyKt.lazy(() -> ModuleDSLKt.module(false, (Function1) new ConsumerAdapter(28)));
}
