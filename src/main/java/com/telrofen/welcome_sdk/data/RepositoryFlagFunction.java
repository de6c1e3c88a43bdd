/*
 * Serves as an RxJava Function that forwards its input, cast to the type each case expects, to a
 * static repository method. The stored repository and the boolean fixed at construction go along
 * with it. Variants 0 to 3 each select their own method, and 4 or any other value reaches
 * mapCorrectionState.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes a stored flag and the received value to the repository call picked by variant.
public final class RepositoryFlagFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final boolean flag;

    public RepositoryFlagFunction(IncodeWelcomeRepository incodeWelcomeRepository, boolean enabled, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.flag = enabled;
    }

    @Override
    public final Object apply(Object obj) {
        // The input type must match the chosen case: 0 needs a ResponseOCRData, 1 and 3 a
        // ServerConfig, 2 a ResponseSuccess and the default a CorrectionState. A mismatch throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.mapOcrData(this.repository, this.flag, (ResponseOCRData) obj);
            case 1:
                return IncodeWelcomeRepository.loadWithFlag(this.repository, this.flag, (ServerConfig) obj);
            case 2:
                return IncodeWelcomeRepository.mapSuccess(this.repository, this.flag, (ResponseSuccess) obj);
            case 3:
                return IncodeWelcomeRepository.queryWithFlag(this.repository, this.flag, (ServerConfig) obj);
            default:
                return IncodeWelcomeRepository.mapCorrectionState(this.repository, this.flag, (CorrectionState) obj);
        }
    }
}
