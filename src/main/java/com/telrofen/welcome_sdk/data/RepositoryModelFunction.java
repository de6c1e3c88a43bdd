/*
 * Serves as an RxJava Function that pairs a stored BackIdScanRequest with the repository for one
 * of three static calls. Variant 0 takes a ServerConfig into scanBackIdWithConfig, 1 takes a
 * String into uploadBackIdScan, and any other value takes a String into processBackIdScan.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes a stored BackIdScanRequest and the received value to the repository call picked by variant.
public final class RepositoryModelFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final BackIdScanRequest request;

    public RepositoryModelFunction(IncodeWelcomeRepository incodeWelcomeRepository, BackIdScanRequest backIdScanRequest, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.request = backIdScanRequest;
    }

    @Override
    public final Object apply(Object obj) {
        // Only case 0 expects a ServerConfig, so a String fed to variant 0, or a ServerConfig fed
        // to the others, throws ClassCastException.
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.scanBackIdWithConfig(this.repository, this.request, (ServerConfig) obj);
            case 1:
                return IncodeWelcomeRepository.uploadBackIdScan(this.repository, this.request, (String) obj);
            default:
                return IncodeWelcomeRepository.processBackIdScan(this.repository, this.request, (String) obj);
        }
    }
}
