/*
 * Serves as an RxJava Function that keeps two Strings fixed at construction and forwards them in
 * stored order, with the input, to a static repository method. Variant 0 takes a String input into
 * submitValues. Variant 1 takes a ServerConfig into requestPairWithConfig, and any other value
 * takes one into updatePairWithConfig.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes two stored Strings and the received value to the repository call picked by variant.
public final class RepositoryTwoStringFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final String first;
    public final String second;

    /**
     * The two Strings keep their constructor order all the way to the call, so swapping them here
     * swaps them in every branch.
     */
    public RepositoryTwoStringFunction(IncodeWelcomeRepository incodeWelcomeRepository, String str, String other, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.first = str;
        this.second = other;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.submitValues(this.repository, this.first, this.second, (String) obj);
            case 1:
                return IncodeWelcomeRepository.requestPairWithConfig(this.repository, this.first, this.second, (ServerConfig) obj);
            default:
                return IncodeWelcomeRepository.updatePairWithConfig(this.repository, this.first, this.second, (ServerConfig) obj);
        }
    }
}
