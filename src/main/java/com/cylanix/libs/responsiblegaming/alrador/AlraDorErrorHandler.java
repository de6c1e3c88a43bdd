/*
 * A one-argument callback that ignores its argument, calls initialize on the stored
 * AlraDorUseCase, and returns Unit.
 */
package com.cylanix.libs.responsiblegaming.alrador;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlraDorErrorHandler implements Function1 {
    public final AlraDorUseCase useCase;

    public AlraDorErrorHandler(AlraDorUseCase alraDorUseCase) {
        this.useCase = alraDorUseCase;
    }

    @Override
    public final Object invoke(Object error) {
        this.useCase.initialize();
        return Unit.INSTANCE;
    }
}
