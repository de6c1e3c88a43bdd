/*
 * Serves as an RxJava Function over a ServerConfig that pairs it with one stored String and calls
 * one of twelve static repository methods. Variants 0 to 10 each select a distinct method, and 11
 * or any other int, negatives included, falls to submitCode. Every branch casts its input to
 * ServerConfig, so the stream feeding this function must emit that type whatever the variant.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes a ServerConfig, together with a String, to the repository call picked by variant.
public final class RepositoryStringBeanFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final String value;

    /**
     * The String is stored as given, and the variant is the last argument with no range check, so
     * a value such as 42 behaves exactly like 11.
     */
    public RepositoryStringBeanFunction(IncodeWelcomeRepository incodeWelcomeRepository, String str, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        // For example, variant 5 calls queryWithConfig with the stored String and the cast config
        // and returns its result unchanged.
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.requestWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 1:
                return IncodeWelcomeRepository.fetchWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 2:
                return IncodeWelcomeRepository.loadWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 3:
                return IncodeWelcomeRepository.sendWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 4:
                return IncodeWelcomeRepository.postWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 5:
                return IncodeWelcomeRepository.queryWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 6:
                return IncodeWelcomeRepository.getWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 7:
                return IncodeWelcomeRepository.callWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 8:
                return IncodeWelcomeRepository.resolveWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 9:
                return IncodeWelcomeRepository.executeWithConfig(this.repository, this.value, (ServerConfig) obj);
            case 10:
                return IncodeWelcomeRepository.startWithConfig(this.repository, this.value, (ServerConfig) obj);
            default:
                return IncodeWelcomeRepository.submitCode(this.repository, this.value, (ServerConfig) obj);
        }
    }
}
