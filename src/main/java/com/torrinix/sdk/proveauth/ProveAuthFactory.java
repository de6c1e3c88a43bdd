/*
 * Gathers construction of the SDK's collaborators behind one interface: executors, the API client,
 * signers, secure preferences, token parsers, auth state and each flow manager. An alternative
 * implementation can replace it without changing the callers. The manager getters take a
 * ProveAuthApiClient and executors, the same types that getNetworking and the two executor getters
 * return, so those are created first when they are passed in.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;

import androidx.annotation.Nullable;

import app.authtoken.AuthTokenClaims;
import app.authtoken.AuthTokenParser;

import com.torrinix.sdk.base.Collector;
import com.torrinix.sdk.base.CollectorType;
import com.torrinix.sdk.base.Inference;
import com.torrinix.sdk.base.InferenceType;
import com.torrinix.sdk.base.JwtDecodingException;
import com.torrinix.sdk.deviceauth.DeviceAuthException;
import com.torrinix.sdk.deviceauth.DeviceAuthenticator;

import java.util.concurrent.Executor;

public interface ProveAuthFactory {
    Executor getBackgroundExecutor();
    Executor getMainExecutor(Context context);
    ProveAuthApiClient getNetworking(Context context, String baseUrl);
    Inference getInference(InferenceType inferenceType);
    Collector getCollector(CollectorType collectorType);
    /**
     * Returns a DeviceDataSigner, whose constructor takes exactly this authenticator and forJwt
     * pair.
     */
    DeviceDataSigner getDataSigner(DeviceAuthenticator deviceAuth, boolean forJwt);
    /**
     * Declared to throw ProveAuthException, so getting encrypted preferences can fail, and callers
     * handle that before building the managers that take them.
     */
    EncryptedAuthPreferences getProveAuthSecurePreferences(Context context) throws
            ProveAuthException;
    /**
     * Can fail with JwtDecodingException, so a token that cannot be decoded is reported at this
     * call.
     */
    AuthTokenParser getAuthTokenHandler(String authToken) throws JwtDecodingException;
    AuthFlowState getAuthState(AuthTokenClaims authTokenClaims);
    DeviceAuthenticator getDeviceAuth(Context context, String baseUrl) throws DeviceAuthException;
    /**
     * Only authMarker is annotated Nullable, so implementations must accept a missing marker; no
     * other argument carries that annotation.
     */
    InstantLinkManager getInstantLinkManager(String authId, String authToken, ProveAuthApiClient backend,
                                             Executor backgroundExecutor,
                                             Executor mainExecutor,
                                             boolean noLogging,
                                             ResultMarker resultMarker,
                                             @Nullable AuthMarker authMarker,
                                             EncryptedAuthPreferences proveAuthPreferences);
    MobileAuthManager getMobileAuthManager(String authToken, ProveAuthApiClient backend,
                                           Context context, boolean disableLogging);
    UserVerificationManager getUserVerificationManager(String authId, String authToken, ProveAuthApiClient backend,
                                                       Executor backgroundExecutor,
                                                       Executor mainExecutor, VerificationStep verificationStep);

    OtpFallbackFlow getOtpManager(String authToken,
                                  ProveAuthApiClient proveAuthApi,
                                  Executor backgroundExecutor,
                                  Executor mainExecutor,
                                  boolean disableLogging,
                                  FallbackStep nextFallbackStep, OtpMarker otpMarker);
}
