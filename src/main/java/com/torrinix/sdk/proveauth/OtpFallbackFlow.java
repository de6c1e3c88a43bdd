/*
 * Runs an OTP fallback in two stages: a start stage that gets a phone number and asks the backend
 * to send a code, and a finish stage that submits the entered code. StartFallbackCallback and
 * FinishFallbackCallback receive the user's answers, post the blocking backend calls to the
 * background executor, and report the outcome to the caller's ProveAuthCallback. A backend
 * ApiError goes back through onSuccess with the raw response, while non-null response data with no
 * error counts as a validation failure and sends the flow back to the same stage. NetworkException
 * is reported through onFailure.
 */
package com.torrinix.sdk.proveauth;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;

import java.util.Locale;
import java.util.concurrent.Executor;

public class OtpFallbackFlow {
    private final String authToken;
    private final ProveAuthApiClient backend;
    /**
     * Runs the blocking otpStart/otpFinish calls and the failure callbacks.
     */
    private final Executor backgroundExecutor;
    /**
     * Runs the start and finish steps, which are the user-facing stages.
     */
    private final Executor mainExecutor;
    private final Logger2 logger;
    private FallbackStep startStep;
    private OtpMarker finishStep;
    /**
     * Cleared by onMobileNumberChange before the start stage runs again.
     */
    private boolean isPhoneNumberProvided;

    public OtpFallbackFlow(String authToken,
                           ProveAuthApiClient backend,
                           Executor backgroundExecutor,
                           Executor mainExecutor,
                           boolean isPhoneNumberProvided,
                           FallbackStep startStep,
                           OtpMarker finishStep) {
        this.isPhoneNumberProvided = isPhoneNumberProvided;
        this.startStep = startStep;
        this.finishStep = finishStep;
        this.authToken = authToken;
        this.backend = backend;
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.logger = LogManager.getLogger(OtpFallbackFlow.class.getSimpleName());
    }

    public void finishOtpFallback(ProveAuthException fallbackException, ProveAuthCallback callerCallback){
        mainExecutor.execute(() -> {
            new FinishFallbackCallback(this, callerCallback);
            // finishStep is not invoked here, so running the finish step always fails here
            throw new NullPointerException();
        });
    }

    public void startOtpFallback(ProveAuthException fallbackException, ProveAuthCallback callerCallback){
        mainExecutor.execute(() -> {
            new StartFallbackCallback(this, callerCallback);
            // startStep is not invoked here, so running the start step always fails here
            throw new NullPointerException();
        });
    }

    /**
     * Blocks on the network, so both callers in this class reach it through the background
     * executor.
     */
    private void sendOtp(PhoneNumberRequest2 phoneNumber, ProveAuthCallback callback) {
        try{
            OtpResponse otpResponse = backend.otpStart(authToken, phoneNumber);
            ApiError otpResError = otpResponse.getError();
            if(otpResError != null) {
                logger.e(String.format(Locale.US, "Error calling start OTP fallback, code: %s, message: %s",
                        otpResError.getCode(),
                        otpResError.getMessage()));
                // A server error is passed back as a normal response, so the caller must inspect
                // getError() rather than wait for onFailure.
                callback.onSuccess(otpResponse); // control flows back to caller
            } else {
                ResponseData otpData = otpResponse.getData();
                // With no ApiError, a non-null data block marks a rejected number; for example,
                // code 7 with an empty message is logged as "Error starting OTP fallback, code: 7,
                // message: Error validating phone number".
                if (otpData != null) {
                    String otpStartErrorMsg = otpData.getMessage() != null && !otpData.getMessage().isEmpty()
                            ? otpData.getMessage() : "Error validating phone number";
                    otpStartErrorMsg = String.format("Error starting OTP fallback, code: %s, message: %s",
                            otpData.getCode(),
                            otpStartErrorMsg);
                    logger.e(otpStartErrorMsg);
                    // Goes back to the start stage so the user can enter another number.
                    startOtpFallback(new PhoneNumberValidationException(otpStartErrorMsg), callback);
                } else {
                    // No error and no data moves the flow on to the finish stage.
                    finishOtpFallback(null, callback);
                }
            }
        } catch(NetworkException e){
            // Only NetworkException is caught; any other runtime exception escapes into the
            // background executor.
            callback.onFailure(e);
        }
    }

    /**
     * Receives the phone number, or a cancellation, from the start stage.
     */
    public static class StartFallbackCallback implements OtpCallback2 {
        final OtpFallbackFlow flow;
        final ProveAuthCallback callback;

        public StartFallbackCallback(OtpFallbackFlow flow, ProveAuthCallback callback) {
            this.flow = flow;
            this.callback = callback;
        }

        @Override
        public void onError() {
            // The failure is posted to the background executor, the same thread that the other
            // outcomes of this flow use.
            flow.backgroundExecutor.execute(() -> callback.onFailure(new ProveAuthException("OTP fallback start step failed to complete", true)));
        }

        @Override
        public void onSuccess(PhoneNumberRequest2 phoneNumber) {
            // sendOtp makes a blocking backend call, so it is handed off the calling thread.
            flow.backgroundExecutor.execute(() -> flow.sendOtp(phoneNumber, callback));
        }
    }

    /**
     * Receives the user's actions from the finish stage: a code to submit, a resend, a number
     * change, or an error.
     */
    public static class FinishFallbackCallback implements OtpCallback {
        final OtpFallbackFlow flow;
        final ProveAuthCallback callback;

        public FinishFallbackCallback(OtpFallbackFlow flow, ProveAuthCallback callback) {
            this.flow = flow;
            this.callback = callback;
        }

        @Override
        public void onError() {
            flow.backgroundExecutor.execute(() -> callback.onFailure(new ProveAuthException("OTP fallback finish step failed to complete", true)));
        }

        @Override
        public void onMobileNumberChange() {
            flow.logger.d("OTP Mobile Number Change is invoked");
            // The user wants a different number, so the flag is reset before the start stage runs
            // again.
            flow.isPhoneNumberProvided = false;
            flow.startOtpFallback(null, callback);
        }

        @Override
        public void onOtpResend() {
            flow.logger.d("OTP resend is invoked");
            flow.backgroundExecutor.execute(() -> {
                // A resend sends an empty mobile number rather than the earlier one, because the
                // flow keeps no copy of the number it sent.
                PhoneNumberRequest2 phoneNumberRequest = new PhoneNumberRequest2("");
                flow.sendOtp(phoneNumberRequest, callback);
            });
        }

        @Override
        public void onSuccess(OtpFinishRequest otpFinishRequest) {
            flow.backgroundExecutor.execute(() -> {
                try{
                    // Uses the same authToken as the start call, which ties both requests to one
                    // fallback session.
                    OtpResponse otpFinishRsp = flow.backend.otpFinish(flow.authToken, otpFinishRequest);
                    ApiError otpError = otpFinishRsp.getError();
                    if(otpError != null) {
                        flow.logger.e(String.format(Locale.US, "Error calling finish OTP fallback, code: %s, message: %s",
                                otpError.getCode(),
                                otpError.getMessage()));
                        // As in sendOtp, a server error goes back through onSuccess with the full
                        // response.
                        callback.onSuccess(otpFinishRsp); // control flows back to caller
                    } else {
                        ResponseData otpData = otpFinishRsp.getData();
                        // A data block with no error means the code was rejected; when its message
                        // is empty, "Error validating OTP" is used instead.
                        if (otpData != null) {
                            String otpFinishErrorMsg = otpData.getMessage() != null && !otpData.getMessage().isEmpty()
                                    ? otpData.getMessage() : "Error validating OTP";
                            otpFinishErrorMsg = String.format("Error finishing OTP fallback, code: %s, message: %s",
                                    otpData.getCode(),
                                    otpFinishErrorMsg);
                            flow.logger.e(otpFinishErrorMsg);
                            // Goes back to the finish stage so the user can retry the code.
                            flow.finishOtpFallback(new OtpValidationException(otpFinishErrorMsg, false), callback);
                        } else {
                            // No error and no data means the code was accepted, and the full
                            // response goes to the caller.
                            callback.onSuccess(otpFinishRsp);
                        }
                    }
                } catch(NetworkException e){
                    callback.onFailure(e);
                }
            });
        }
    }

}
