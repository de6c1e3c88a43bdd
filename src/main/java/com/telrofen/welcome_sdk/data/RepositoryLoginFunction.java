/*
 * Serves as an RxJava Function whose constructor decides both the target and the call. The
 * repository constructor sets variant 0 and routes a ServerConfig to requestWithOptions, while the
 * SelfieActivity constructor sets variant 1 and routes any input, uncast, to onFaceLoginResult.
 * Target and argument are stored as Object and cast back in apply, so they must match the variant.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import io.reactivex.functions.Function;

// Passes a target, an argument and two flags with the received value to a repository call
// or to the selfie screen, depending on which constructor was used.
public final class RepositoryLoginFunction implements Function {
    public final int variant;
    public final Object target;
    public final Object argument;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public RepositoryLoginFunction(IncodeWelcomeRepository incodeWelcomeRepository, String str, boolean first, boolean second) {
        this.variant = 0;
        this.target = incodeWelcomeRepository;
        this.argument = str;
        this.firstFlag = first;
        this.secondFlag = second;
    }

    /**
     * The FaceLoginResult comes last in the parameters but lands in argument, while the two flags
     * keep their first and second roles.
     */
    public RepositoryLoginFunction(SelfieActivity selfieActivity, boolean first, boolean second, FaceLoginResult faceLoginResult) {
        this.variant = 1;
        this.target = selfieActivity;
        this.firstFlag = first;
        this.secondFlag = second;
        this.argument = faceLoginResult;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.requestWithOptions((IncodeWelcomeRepository) this.target, (String) this.argument, this.firstFlag, this.secondFlag, (ServerConfig) obj);
            default:
                return SelfieActivity.onFaceLoginResult((SelfieActivity) this.target, this.firstFlag, this.secondFlag, (FaceLoginResult) this.argument, obj);
        }
    }
}
