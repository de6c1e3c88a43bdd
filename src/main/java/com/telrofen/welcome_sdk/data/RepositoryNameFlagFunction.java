/*
 * Serves as an RxJava Function that sends a ServerConfig, a stored String and a flag to the
 * repository. No variant is passed in; the chosen overload sets it. The (String, boolean)
 * constructor leads to fetchWithFlag and the (boolean, String) one leads to sendWithFlag.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes a ServerConfig with a stored String and flag to one of two repository calls;
// the constructor's argument order selects the call.
public final class RepositoryNameFlagFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final String name;
    public final boolean flag;

    public RepositoryNameFlagFunction(IncodeWelcomeRepository incodeWelcomeRepository, String str, boolean enabled) {
        this.variant = 0;
        this.repository = incodeWelcomeRepository;
        this.name = str;
        this.flag = enabled;
    }

    public RepositoryNameFlagFunction(IncodeWelcomeRepository incodeWelcomeRepository, boolean enabled, String str) {
        this.variant = 1;
        this.repository = incodeWelcomeRepository;
        this.flag = enabled;
        this.name = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Both calls receive the same arguments in the same order, config first, so only the
        // variant set by the constructor tells them apart.
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.fetchWithFlag(this.repository, (ServerConfig) obj, this.name, this.flag);
            default:
                return IncodeWelcomeRepository.sendWithFlag(this.repository, (ServerConfig) obj, this.name, this.flag);
        }
    }
}
