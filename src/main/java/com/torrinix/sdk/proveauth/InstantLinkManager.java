package com.torrinix.sdk.proveauth;

import androidx.annotation.Nullable;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;

import java.util.concurrent.Executor;

/**
 * Drives the InstantLink fallback. It gets a phone number when discovery supplied none, sends the
 * link request, and reports the outcome to the callback saved by startInstantLinkFallback.
 */
public class InstantLinkManager {

    // setup logging
    private final Logger2 logger;
    private final String authId ;
    private final String authToken;
    private final ProveAuthApiClient backend;
    private final Executor mainExecutor;
    private final Executor backgroundExecutor;
    private final EncryptedAuthPreferences securePreferences;
    private ProveAuthCallback callback;
    private boolean isPhoneNumberProvided;

    // holding the start and retry step markers
    private ResultMarker startStep;
    @Nullable
    private AuthMarker retryStep;

    /**
     * Instantiates a new InstantLink manager.
     *
     * @param authId       The authId.
     * @param authToken    The authToken.
     * @param backend      The backend API client.
     * @param mainExecutor The main executor.
     * @param backgroundExecutor The background executor.
     * @param isPhoneNumberProvided Whether the phone number was provided in discovery.
     * @param startStep The start step.
     * @param retryStep The retry step.
     * @param securePreferences The secure preferences manager.
     */
    public InstantLinkManager(String authId, String authToken, ProveAuthApiClient backend, Executor mainExecutor, Executor backgroundExecutor, boolean isPhoneNumberProvided, ResultMarker startStep, @Nullable AuthMarker retryStep, EncryptedAuthPreferences securePreferences) {
        this.authId = authId;
        this.authToken = authToken;
        this.mainExecutor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.backend = backend;
        this.isPhoneNumberProvided = isPhoneNumberProvided;
        this.startStep = startStep;
        this.retryStep = retryStep;
        this.logger = LogManager.getLogger(InstantLinkManager.class.getSimpleName());
        this.securePreferences = securePreferences;
    }

    /**
     * Starts user interaction for conducting InstantLink.
     *
     * @param backendError
     * Any thrown {@link ProveAuthException} about reason why InstantLink is being attempted or null.
     * @param callback
     * Custom {@link ProveAuthCallback} implementation.
     */
    public void startInstantLinkFallback(@Nullable ProveAuthException backendError, ProveAuthCallback callback) {
        // save callback to send last response
        this.callback = callback;
        // call start step of InstantLink fallback
        mainExecutor.execute( () -> {
            // Without a number from discovery the user is asked for one. The two branches differ
            // only in the log line, which notes whether a backend error led here.
            if(!isPhoneNumberProvided) {
                if(backendError != null) {
                    logger.d("InstantLink backend error in fallback - prompting for phone number");
                } else {
                    logger.d("InstantLink fallback prompting for phone number");
                }

                // No reference to the listener is kept here. Its onSuccess sends the link and its
                // onError fails the callback, both on the background executor.
                new StartStepListener(this, callback);

            } else {
                // Phone number passed in discovery
                backgroundExecutor.execute(() -> sendInstantLink("", callback));
            }
        });
    }

    /**
     * Retries the InstantLink fallback.
     *
     * @param callback
     * Custom {@link ProveAuthCallback} implementation.
     */
    public void retryInstantLinkFallback(ProveAuthCallback callback) {
        // retry just calls the finish step
        mainExecutor.execute( () -> {
            // Retry does not replace the saved callback, so finishInstantLink still reports to the
            // one from startInstantLinkFallback.
            new ResendListener(this, callback);
        });
    }

    /**
     * Finishes InstantLink and passes the resulting {@link BaseResponse} to the saved callback.
     *
     * @param tokenMode
     * Whether to report completion directly instead of requesting the client status.
     */
    public void finishInstantLink(boolean tokenMode) {
        logger.d("InstantLinkManager finishInstantLink call invoked");
        // This is reached if startInstantLinkFallback never ran, since only that method saves the
        // callback.
        if(callback == null) {
            logger.d("InstantLinkManager finishInstantLink doesn't have a callback available, exiting.");
            return;
        }
        // check the token type
        // if it is an endpoint call next/get/client
        if(tokenMode) {
            final BaseResponse response = new InstantLinkStartResponse();
            response.setNext("done");
            callback.onSuccess(response);

        } else {
            // The client status is fetched off the calling thread. Success and network failure
            // both reach the saved callback from the background executor.
            backgroundExecutor.execute(
                    () -> {
                        try {
                            BaseResponse response = backend.getClientStatus(authToken);

                            callback.onSuccess(response);

                        } catch (NetworkException e) {

                            callback.onFailure(e);

                        }
                    });
        }
    }

    /**
     * Listener for the start step, which supplies the phone number
     */
    public class StartStepListener implements PhoneNumberCallback {

        final InstantLinkManager manager;
        final ProveAuthCallback callback;

        public StartStepListener(InstantLinkManager manager, ProveAuthCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onError() {
            manager.backgroundExecutor.execute(() -> {
                callback.onFailure(new ProveAuthException("InstantLink fallback start step failed to complete", true));
            });
        }

        @Override
        public void onSuccess(PhoneNumberRequest payload) {
            manager.backgroundExecutor.execute(() -> manager.sendInstantLink(payload.getPhoneNumber(), callback));
        }
    }


    /**
     * Implements the Finish step listener
     */
    public class ResendListener implements PhoneVerificationCallback {

        final InstantLinkManager manager;
        final ProveAuthCallback callback;

        public ResendListener(InstantLinkManager manager, ProveAuthCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onError() {
            manager.backgroundExecutor.execute(() -> {
                callback.onFailure(new ProveAuthException("InstantLink fallback finish step failed to complete", true));
            });
        }

        @Override
        public void onMobileNumberChange() {
            logger.d("InstantLink Mobile Number Change is invoked");
            // Clearing the flag makes the restarted fallback prompt for a number instead of
            // reusing the discovery one. It stays cleared for later calls on this manager.
            isPhoneNumberProvided = false;
            startInstantLinkFallback(null, callback);
        }

        @Override
        public void onResend() {
            logger.d("InstantLink resend is invoked");
            manager.backgroundExecutor.execute(() -> sendInstantLink("", callback));
        }
    }

    /**
     * Saves InstantLink token mapped to auth ID in {@link EncryptedAuthPreferences}
     */
    private void saveAuthIdToTokenMap() {
        StoredAuthCredentials authCredentials = new StoredAuthCredentials();
        authCredentials.authId = authId;
        authCredentials.authToken = authToken;
        securePreferences.putAuthIdToAuthTokenMap(authCredentials);
    }

    /**
     * Initiates InstantLink back-end call
     *
     * @param phoneNumberString
     * User-submitted phone number
     * @param callback
     * Handles the success or failure of API call
     */
    private void sendInstantLink(String phoneNumberString, ProveAuthCallback callback) {

        final InstantLinkStartRequest sdxRequest = new InstantLinkStartRequest();
        sdxRequest.setMobileNumber(phoneNumberString);

        try {
            final InstantLinkStartResponse response = backend.instantLinkStart(authToken, sdxRequest);
            final ApiError error = response.getError();
            // An API error is still passed to onSuccess, and the caller reads it from the
            // response. No token mapping is saved in this case.
            if(error != null) {
                logger.e("Error calling start InstantLink fallback, code: " + error.getCode() + ", message: " + error.getMessage());
                callback.onSuccess(response);
            } else {
                ResponseData data = response.getData();
                // Data in an error-free response is a passthrough error. The fallback restarts
                // with the reason as backendError instead of reporting to the callback.
                if(data != null) {
                    // we have a passthrough error
                    String message = data.getMessage().isEmpty() ? "Error validating phone number" : data.getMessage();
                    message = "Error starting InstantLink fallback, code: " + data.getCode() + ", message: " + message;
                    logger.e(message);
                    isPhoneNumberProvided = false;
                    startInstantLinkFallback(new PhoneNumberValidationException(message), callback);
                } else {
                    // The auth ID to token mapping is stored only after the link request succeeds.
                    saveAuthIdToTokenMap();
                    callback.onSuccess(response);
                }
            }
        } catch (NetworkException e) {
            // Network failures go to onFailure, and no mapping is stored.
            callback.onFailure(e);
        }

    }
}
