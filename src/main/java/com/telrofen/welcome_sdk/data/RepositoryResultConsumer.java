/*
 * Serves as an RxJava Consumer that passes each received item, with the stored repository, to a
 * static repository method that returns nothing. Variant 0 takes a ResponseOCRData. Variants 1 to
 * 3 all take a ServerConfig but reach three different methods, and 4 or any other value takes an
 * ApproveResponse.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ApproveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Consumer;

// Hands the received value to the repository handler picked by variant.
public final class RepositoryResultConsumer implements Consumer {
    public final int variant;
    public final IncodeWelcomeRepository repository;

    public RepositoryResultConsumer(IncodeWelcomeRepository incodeWelcomeRepository, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        // Both fields are final, so every call on one instance reaches the same handler with the
        // same repository.
        IncodeWelcomeRepository incodeWelcomeRepository = this.repository;
        switch (i) {
            case 0:
                IncodeWelcomeRepository.storeOcrData(incodeWelcomeRepository, (ResponseOCRData) obj);
                break;
            case 1:
                IncodeWelcomeRepository.storeConfig(incodeWelcomeRepository, (ServerConfig) obj);
                break;
            case 2:
                IncodeWelcomeRepository.applyConfig(incodeWelcomeRepository, (ServerConfig) obj);
                break;
            case 3:
                IncodeWelcomeRepository.cacheConfig(incodeWelcomeRepository, (ServerConfig) obj);
                break;
            default:
                IncodeWelcomeRepository.storeApproveResponse(incodeWelcomeRepository, (ApproveResponse) obj);
                break;
        }
    }
}
