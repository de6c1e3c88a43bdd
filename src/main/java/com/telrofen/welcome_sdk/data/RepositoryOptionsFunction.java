/*
 * Serves as an RxJava Function that forwards a stored argument and flag to a static repository
 * method, keeping the argument as Object and casting it per case. Variant 0 expects a
 * FaceMatch.MatchType with a ServerConfig input, 1 an ImageType array with a ServerConfig, and any
 * other value an IdInfoModel with a String input.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.functions.Function;

// Passes a stored argument, a flag and the received value to the repository call picked by variant.
public final class RepositoryOptionsFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    public final Object argument;
    public final boolean flag;

    /**
     * The argument's type must fit the variant, since it is only cast when apply runs and a
     * mismatch throws ClassCastException there.
     */
    public RepositoryOptionsFunction(IncodeWelcomeRepository incodeWelcomeRepository, Object obj, boolean enabled, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.argument = obj;
        this.flag = enabled;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.requestFaceMatch(this.repository, (FaceMatch.MatchType) this.argument, this.flag, (ServerConfig) obj);
            case 1:
                return IncodeWelcomeRepository.requestImages(this.repository, (ImageType[]) this.argument, this.flag, (ServerConfig) obj);
            default:
                return IncodeWelcomeRepository.submitIdInfo(this.repository, (IdInfoModel) this.argument, this.flag, (String) obj);
        }
    }
}
