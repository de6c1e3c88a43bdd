/*
 * Connects a verification step's callback to a ProveAuthCallback. On success,
 * VerificationCallbackAdapter sends the VerificationResult to backend.userMobileActive on the
 * background executor, logs any non-empty API error message and still reports the response as a
 * success. On error it reports a ProveAuthException built with true. startUserVerification posts
 * its work to the main executor.
 */
package com.torrinix.sdk.proveauth;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;

import java.util.concurrent.Executor;

public class UserVerificationManager {

    private final ProveAuthApiClient backend;
    private final String authId;
    private final String authToken;
    private final Executor backgroundExecutor;
    private final Executor mainExecutor;
    private VerificationStep step;
    private final Logger2 logger;

    /**
     * An inner, non-static class, so its lambdas read backend, authToken, logger and
     * backgroundExecutor directly from the enclosing manager.
     */
    private class VerificationCallbackAdapter implements VerificationCallback{
        private final UserVerificationManager manager;
        private final ProveAuthCallback callback;

        public VerificationCallbackAdapter(UserVerificationManager manager, ProveAuthCallback callback){
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onSuccess(VerificationResult result) {
            // userMobileActive returns its response synchronously, so the call runs on the
            // background executor, and the ProveAuthCallback is then invoked from that background
            // thread rather than the main executor.
            UserVerificationManager.this.backgroundExecutor.execute(() -> {
                try {
                    BaseResponse response = backend.userMobileActive(authToken, result);
                    ApiError error = response.getError();
                    // An API error does not become a failure: a non-empty message is only logged
                    // at info level, and the response still goes to onSuccess for the caller to
                    // inspect. getMessage() must be non-null whenever an error is present.
                    if (error != null && !error.getMessage().isEmpty()) {
                        logger.i(error.getMessage());
                    }
                    callback.onSuccess(response);
                } catch (ProveAuthException err) {
                    callback.onFailure(err);
                }

            });
        }
        @Override
        public void onError() {
            UserVerificationManager.this.backgroundExecutor.execute(() -> {
                // The verification step gives no detail here, so a fixed message is reported, on
                // the background executor like the success path.
                callback.onFailure(new ProveAuthException("User verification has failed", true));
            });
        }

    };

    public UserVerificationManager(String authId,
                                   String authToken,
                                   ProveAuthApiClient backend,
                                   Executor backgroundExecutor,
                                   Executor mainExecutor, VerificationStep verificationStep){
        this.authToken = authToken;
        this.authId = authId;
        this.backend = backend;
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.logger = LogManager.getLogger(UserVerificationManager.class.getSimpleName());

    }

    public void startUserVerification(ProveAuthCallback callback) {
        this.mainExecutor.execute(() -> {
            new VerificationCallbackAdapter(this, callback);
            // no verification step is ever set, so starting verification always fails here
            throw new NullPointerException();
        });
    }
}
