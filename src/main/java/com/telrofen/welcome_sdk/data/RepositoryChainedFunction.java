/*
 * Serves as an RxJava Function over a ServerConfig that defers to a static repository method,
 * passing along the stored repository and stored function. Variant 0 selects applyWithConfig, and
 * any other value, such as 1, reaches chainWithConfig. The returned object is whatever that method
 * yields.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes a stored function and the received ServerConfig to the repository call picked by variant.
public final class RepositoryChainedFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final Function function;

    /**
     * The variant comes last in the parameter list but is stored first; nothing checks its range.
     */
    public RepositoryChainedFunction(IncodeWelcomeRepository incodeWelcomeRepository, Function nextFunction, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.function = nextFunction;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.applyWithConfig(this.repository, this.function, (ServerConfig) obj);
            default:
                return IncodeWelcomeRepository.chainWithConfig(this.repository, this.function, (ServerConfig) obj);
        }
    }
}
