/*
 * Resolves one of four objects chosen by the integer id given at construction. get() switches on
 * that id: 0 builds a new PriroVoObservability, 1 a new PriroVoVelbeVo, and 2 returns the CoreIoC
 * container. Any other id returns the user use case taken from the dependencies. The static
 * builders run again on every get(), so nothing is cached here; PriroVoComponentImpl adds caching
 * only where it wraps a factory in DoubleCheck.
 */
package com.cylanix.libs.prirovo.di;

import com.cylanix.coremodules.ioc.IocContainer;
import com.cylanix.libs.prirovo.PriroVoVelbeVo;
import com.cylanix.libs.prirovo.observability.PriroVoObservability;
import com.cylanix.libs.prirovo.usecase.PriroVoUseCaseContract;

import coreioc.CoreIoC;
import coreioc.CoreIoCFactory;


import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import com.cylanix.libs.prirovo.PriroVoCallback;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    /**
     * Chooses the branch in get(); PriroVoComponentImpl uses 0 to 3, and any value other than 0, 1
     * or 2 reaches the default branch.
     */
    public final int $id;
    public final PriroVoDependencies context;

    public ProviderFactory(PriroVoDependencies priroVoDependencies, int id) {
        this.$id = id;
        this.context = priroVoDependencies;
    }

    public static PriroVoObservability priroVoObservability(PriroVoDependencies dependencies) {
        // The argument is a constant non-blank literal, so the throw is not reached with the code
        // as shown.
        if (StringsKt.isBlank("4.0.6")) {
            throw new IllegalArgumentException("UM_ACCOUNT_HUB_LIBRARY_VERSION must not be blank");
        }
        return new PriroVoObservability();
    }

    public static PriroVoVelbeVo priroVoVelbeVo(PriroVoDependencies dependencies) {
        // Touches the companion object before the container is fetched from CoreIoCFactory.
        IocContainer.Companion.getClass();
        CoreIoC coreIoC = CoreIoCFactory.getCoreIoC();
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The scope runs on the main dispatcher, so work launched in it runs on the main thread.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        PriroVoCallback callback = new PriroVoCallback(9);
        return new PriroVoVelbeVo(coreIoC, callback, scope);
    }

    public static CoreIoC coreIoC(PriroVoDependencies dependencies) {
        IocContainer.Companion.getClass();
        CoreIoC coreIoC = CoreIoCFactory.getCoreIoC();
        // Throws if the container is null, so callers of this id never receive null.
        Preconditions.checkNotNullFromProvides(coreIoC);
        return coreIoC;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                return priroVoObservability(this.context);
            case 1:
                return priroVoVelbeVo(this.context);
            case 2:
                return coreIoC(this.context);
            default: {
                // Covers id 3 as used by PriroVoComponentImpl; the use case is fetched from the
                // dependencies on each call and a null result is rejected.
                PriroVoUseCaseContract useCase = this.context.getGetUserUseCase();
                Preconditions.checkNotNullFromProvides(useCase);
                return useCase;
            }
        }
    }
}
