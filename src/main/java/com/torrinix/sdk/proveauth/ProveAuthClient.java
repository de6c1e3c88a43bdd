/*
 * Drives a device-bound authentication flow and manages the device's local and server-side key
 * registration. authenticate parses the auth token and checks its endpoint host. It then stores
 * the endpoint and application namespace in preferences and runs a loop. Each pass reads the
 * server-chosen next step from AuthFlowState and runs it: device registration, signed device
 * verification, step-up key registration or mobile auth. The pass feeds the server reply back into
 * that state, until the step is "done" or the attempt limit is hit. Failures are either reported
 * to the backend, whose reply can pick a fallback step, or recorded in the state for checkFailure
 * to surface before the finish callback is posted to the main executor. The other public methods
 * (reset, unregister, key status, device id) rely on the endpoint and namespace that a prior
 * authenticate stored.
 */
package com.torrinix.sdk.proveauth;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;

import com.google.gson.Gson;
import com.torrinix.sdk.base.CollectionManager;
import com.torrinix.sdk.base.Collector;
import com.torrinix.sdk.base.CollectorType;
import com.torrinix.sdk.base.CryptoUtils;
import com.torrinix.sdk.base.Inference;
import com.torrinix.sdk.base.InferenceManager;
import com.torrinix.sdk.base.InferenceType;
import com.torrinix.sdk.base.Jwt;
import com.torrinix.sdk.base.JwtDecodingException;
import com.torrinix.sdk.base.JwtHeader;
import com.torrinix.sdk.base.LogLevel;
import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.LogWriter;
import com.torrinix.sdk.base.Logger2;
import com.torrinix.sdk.base.SigningException;
import com.torrinix.sdk.base.authtoken.AuthTokenException;
import com.torrinix.sdk.base.authtoken.UvLevel;
import com.torrinix.sdk.deviceauth.BioKeyStatus;
import com.torrinix.sdk.deviceauth.DeviceAuthException;
import com.torrinix.sdk.deviceauth.DeviceAuthenticator;
import com.torrinix.sdk.deviceauth.DeviceCredential;
import com.torrinix.sdk.deviceauth.KeyPairSet;
import com.torrinix.sdk.deviceauth.MockDeviceAuth;
import com.torrinix.sdk.deviceauth.PublicKeyContainer;
import com.torrinix.sdk.deviceauth.StepUpBioPrompt;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import lombok.SneakyThrows;
import app.authtoken.AuthTokenClaims;
import app.authtoken.AuthTokenParser;
import app.authtoken.CollectorClaims;
import app.authtoken.PassiveAuthenticator;

/**
 * Instances come only from ProveAuthBuilder.build, since the constructor is private. Collaborators
 * are obtained through the factory, so tests can swap networking, device keys or executors. The
 * endpoint and namespace written to AuthPreferences outlive the instance, so a new client can
 * still reset or unregister a device that an earlier one registered.
 */
public class ProveAuthClient implements com.torrinix.sdk.proveauth.AuthClient {
    public static final String API_CONTRACT_VERSION = "2.15.1";
    /**
     * Step names returned by the server as the next step. runAuthLoop compares them with exact
     * String.equals, so any other spelling or casing is treated as a custom step and routed to
     * runNextStepAuth.
     */
    static final String DEVICE_PASSIVE_SILENT = "device/passive/silent";
    static final String DEVICE_PASSIVE_STEP = "device/passive";
    static final String DEVICE_PASSIVE_STEPUP = "device/passive/stepup";
    static final String DONE_STEP = "done";
    private static final String JWS_ALGO = "ES256";
    static final String MOBILE_INSTANT_LINK_STEP = "mobile/instantlink";
    static final String MOBILE_INSTANT_STEP = "mobile/instant";
    static final String MOBILE_OTP_STEP = "mobile/otp";
    /**
     * Upper bound on loop passes in runAuthLoop, compared with the value authState.nextAttempt()
     * returns before each pass. Reaching it throws a reportable "Authenticate call limit reached"
     * exception, which processException sends to the backend.
     */
    private static final int NEXT_AUTHENTICATOR_LIMIT = 30;
    static final String USER_PRESENT_STEP = "user/present";
    /**
     * Host suffixes accepted by isSupportedSubDomain. The leading dot means a host must have at
     * least one label before the suffix. For example "api.serviceapis.example" matches, but the
     * bare "serviceapis.example" does not, because it does not end with ".serviceapis.example".
     */
    private static final String[] SUPPORTED_DOMAINS = {".serviceapis.example", ".serviceapi.example"};

    /**
     * Custom step handlers keyed by TokenProvider.getToken(). A later registration under the same
     * key replaces the earlier one. The synchronized wrapper lets setNextStepHandler run on
     * another thread while the auth loop reads the map.
     */
    private final Map<String, com.torrinix.sdk.proveauth.TokenProvider> authHandlers = Collections.synchronizedMap(new HashMap<>());
    private final Context context;
    /**
     * Plain preferences holding the endpoint, application namespace and binding method. The
     * device-management methods treat an empty namespace or endpoint as "not registered" and
     * return early.
     */
    private final AuthPreferences preferences;
    /**
     * Encrypted store holding device-context enrollment data and the authId-to-authToken map that
     * finishInstantLink reads. Every finish callback removes that map after notifying the caller.
     */
    private final EncryptedAuthPreferences securePreferences;
    /**
     * Source of every collaborator: networking, device authenticators, signers, executors, parsers
     * and collectors. Each default method builds a new object per call, so nothing is shared
     * between calls unless a custom factory shares it.
     */
    private final com.torrinix.sdk.proveauth.ProveAuthFactory componentsFactory;
    /**
     * Receives the auth id when a flow completes. build() does not require it, but authenticate
     * throws a non-reportable exception before doing anything else if it is null.
     */
    private final com.torrinix.sdk.proveauth.ValueConsumer authFinishStep;
    private final StepUpBioPrompt stepUpBioPrompt;
    private final boolean testMode;
    /**
     * Executor fetched once at construction and used for device-context work after registration
     * and verification. These tasks run after the step that scheduled them has already returned to
     * the loop.
     */
    private final Executor backgroundDeviceCollector;
    private final Logger2 logger;
    /**
     * Executor through which every finish callback is delivered, so authFinishStep never runs on
     * the thread that ran the auth loop.
     */
    private final Executor mainExecutor;
    private FallbackStep otpStartStep;
    private OtpMarker otpFinishStep;
    private com.torrinix.sdk.proveauth.AnalyticsContextProvider authStartStep;
    private VerificationStep userVerificationStep;
    private final int userVerificationLevel;
    private InstantLinkManager instantLinkManager;
    private ResultMarker instantLinkStartStep;
    @Nullable
    private AuthMarker instantLinkRetryStep;

    /**
     * Copies the builder's settings, then builds the objects that need a Context. The default
     * factory throws a non-reportable ProveAuthException when encrypted preferences cannot be
     * created, so build() fails instead of returning a half-built client.
     */
    private ProveAuthClient(ProveAuthBuilder builder) throws ProveAuthException {
        componentsFactory = builder.componentsFactory;
        authFinishStep = builder.authFinishStep;
        context = builder.context;
        userVerificationLevel = builder.userVerificationLevel;
        // The builder keeps testMode as a Boolean, so an unset value (null) becomes false here.
        testMode = builder.testMode != null ? builder.testMode : false;
        stepUpBioPrompt = builder.stepUpBioPrompt;
        // The null check must come before the preferences and factory calls below, all of which
        // use the context. Otherwise a null context would fail later with a less clear error.
        Objects.requireNonNull(context, "Context must be specified and cannot be null");

        logger = LogManager.getLogger(getClass().getSimpleName());
        preferences = new AuthPreferences(context);
        securePreferences = builder.componentsFactory.getProveAuthSecurePreferences(context);
        backgroundDeviceCollector = builder.componentsFactory.getBackgroundExecutor();
        mainExecutor = builder.componentsFactory.getMainExecutor(context);
    }

    public static ProveAuthBuilder builder() {
        return new ProveAuthBuilder();
    }

    /**
     * @param analyticsContextProvider - ignored
     * @param authFinishStep           - callback to finish the authentication process
     * @return {@link ProveAuthBuilder}
     */
    @Deprecated
    public static ProveAuthBuilder builder(AnalyticsContextProvider analyticsContextProvider, ValueConsumer authFinishStep) {
        // Behaves like builder().withAuthFinishStep(authFinishStep), because withAuthSteps keeps
        // only the finish step.
        return new ProveAuthBuilder().withAuthSteps(analyticsContextProvider, authFinishStep);
    }

    /**
     * This API is not supported anymore and will throw error if called
     */
    @Deprecated
    public void authenticate() {
        // Objects.requireNonNull with a null argument always throws NullPointerException carrying
        // this message, so the method never returns normally.
        Objects.requireNonNull(null, "Start step must be specified and cannot be null");
    }

    /**
     * Initiates the authentication process
     *
     * @param authToken Authentication token for this request, issued by the backend API
     * @throws ProveAuthException if the authentication cannot be completed
     */
    @Override
    public void authenticate(String authToken) throws ProveAuthException {
        // Checked first, so a missing finish step fails before the token is parsed or any
        // preference is written.
        if (authFinishStep == null) {
            throw new ProveAuthException("Finish step must be specified and cannot be null", false);
        }

        logger.d("Beginning authentication");

        // Decoding errors surface as a reportable ProveAuthException thrown through @SneakyThrows
        // in getAuthTokenClaims.
        AuthTokenClaims authTokenClaims = getAuthTokenClaims(authToken);
        String endpoint = authTokenClaims.getAuthClaim().getEndpoint();

        // The endpoint must pass the host-suffix check before it is persisted or contacted. A
        // rejected endpoint escapes as IllegalArgumentException rather than ProveAuthException.
        if (!isSupportedSubDomain(endpoint)) {
            throw new IllegalArgumentException("endpoint " + endpoint + " extracted from authToken is not supported by Example Identity Library");
        }

        // These two values are what getDeviceId, resetDeviceSettings, the unregister methods,
        // runMobileAuth and finishInstantLink later read back, so they must be saved before the
        // loop runs.
        preferences.putEndpoint(endpoint);
        preferences.putApplicationNamespace(authTokenClaims.getAuthClaim().getApplicationNamespace());

        ProveAuthApiClient networking = componentsFactory.getNetworking(context, endpoint);
        AuthFlowState authState = componentsFactory.getAuthState(authTokenClaims);

        // Runs the whole flow synchronously on the calling thread, including network calls. The
        // loop turns ProveAuthException into state (a reported error or a recorded failure)
        // instead of throwing.
        runAuthLoop(authState, networking, authToken);
        // Surfaces a failure recorded by processException, so the finish callback below is posted
        // only when the loop ended without a recorded failure.
        authState.checkFailure();
        mainExecutor.execute(() -> runAuthenticateFinish(authTokenClaims));
    }

    /**
     * Registers an unregistered device. It generates the silent key, plus a step-up key when the
     * token asks for it, with the challenge, and sends the public keys to the backend. On success
     * it saves the returned device id, turns on request signing, then runs user-trust and
     * device-context handling. An error response returns quietly, because the state has already
     * taken the server's reply and the loop follows whatever step it names.
     */
    private void registerDevice(DeviceAuthenticator deviceAuthenticator, AuthFlowState authState,
                                ProveAuthApiClient networking, String authToken, String challenge, String nextStep) throws NetworkException {
        // Decides from the token's passive authenticator claim. For example, uvlvl PREFERRED with
        // nextStep "device/passive/silent" yields false, so only the silent key is generated.
        boolean generateStepUpKey = getIncludeStepUpKey(authToken, nextStep);
        KeyPairSet keyPairSet = deviceAuthenticator.generateAllKeyPairs(
                challenge, generateStepUpKey, getPasscodeFallbackFlag(authToken), stepUpBioPrompt);
        logger.d("DeviceAuth successfully generated new keys, PublicKeyContainer for silent key: " + keyPairSet.getSilentKey().getPublicKey());
        if (generateStepUpKey) {
            logger.d("DeviceAuth successfully generated new keys, PublicKeyContainer for biometric key: " + keyPairSet.getStepUpKey().getPublicKey());
        }
        StartResponse response = registerDevice(authState, networking, authToken, keyPairSet);
        if (response.getError() != null) {
            logger.e("Device registration has failed: " + response.getError().getMessage());
            return;
        }

        String deviceId = response.getData().getDeviceId();
        // The device id must be stored before configureRequestSigning, which reads it back and
        // returns false when it is empty.
        deviceAuthenticator.setDeviceId(deviceId);
        logger.d("Device registered successfully, deviceId = " + deviceId);

        // Signing is set up as soon as the device id exists, so later requests in the same loop
        // are signed. The flag stops runAuthLoop from setting it up again on the next pass.
        boolean signingConfigured = configureRequestSigning(networking, authState.getAuthTokenClaims().getAuthClaim().getApplicationNamespace());
        authState.setSigningConfigured(signingConfigured);

        // A user-trust decoding failure is only logged, so it cannot undo a registration the
        // backend already accepted.
        try {
            handleUserTrust(deviceAuthenticator, response);
        } catch (JwtDecodingException e) {
            logger.e("failed to handle user trust", e);
        }

        // The device id is passed as the keyId argument; the device-context work runs in the
        // background.
        handleDeviceContextPostRegister(response, authState, networking, authToken, deviceId, deviceAuthenticator);
    }

    /**
     * Builds one registration entry per key that exists, silent key first and step-up key second,
     * so the list holds one or two entries, or none if both keys are null. The state is updated
     * before returning, so even an error response moves the flow to the server's chosen next step.
     */
    private StartResponse registerDevice(AuthFlowState authState, ProveAuthApiClient networking, String deviceToken,
                                         KeyPairSet keyPairSet) throws NetworkException {
        List<DeviceInfo.DeviceRegistration> registrations = new ArrayList<>();

        PublicKeyContainer silentKey = keyPairSet.getSilentKey();
        if (silentKey != null) {
            DeviceInfo.PublicKeyInfo publicKey = new DeviceInfo.PublicKeyInfo();
            publicKey.setKey(silentKey.getPublicKey());
            publicKey.setAlgorithm(silentKey.getAlgorithm());
            publicKey.setId(silentKey.getKeyId());
            publicKey.setUserVerificationLevel(silentKey.getUvLevel());

            DeviceInfo.DeviceRegistration registration = new DeviceInfo.DeviceRegistration();
            registration.setPublicKey(publicKey);
            registration.setSignature(silentKey.getSignature());
            registrations.add(registration);
        }

        PublicKeyContainer stepUpKey = keyPairSet.getStepUpKey();
        if (stepUpKey != null) {
            DeviceInfo.PublicKeyInfo stepUpPublicKey = new DeviceInfo.PublicKeyInfo();
            stepUpPublicKey.setKey(stepUpKey.getPublicKey());
            stepUpPublicKey.setAlgorithm(stepUpKey.getAlgorithm());
            stepUpPublicKey.setId(stepUpKey.getKeyId());
            stepUpPublicKey.setUserVerificationLevel(stepUpKey.getUvLevel());

            DeviceInfo.DeviceRegistration stepUpRegistration = new DeviceInfo.DeviceRegistration();
            stepUpRegistration.setPublicKey(stepUpPublicKey);
            stepUpRegistration.setSignature(stepUpKey.getSignature());
            registrations.add(stepUpRegistration);
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setRegistrations(registrations);
        // Name and capabilities are sent with every registration, including the step-up-only
        // registration in registerStepUpKey.
        deviceInfo.setDeviceName(getDeviceName());
        deviceInfo.setDeviceCapabilities(getDeviceCapabilities());

        StartResponse response = networking.deviceRegister(deviceToken, deviceInfo);
        authState.updateWithResponse(response);
        return response;
    }

    private void appendDeviceTrustToDeviceVerifyRequestIfNecessary(AuthFlowState authState,
                                                                   String deviceId,
                                                                   DeviceTrustInfo deviceTrustInfo) {
        if (authState.isCalculateDeviceTrust()) {
            String enrollmentData = securePreferences.getDeviceContext();
            if (!CryptoUtils.isNullOrEmpty(enrollmentData)) {
                new Gson();

                componentsFactory.getCollector(CollectorType.DEVICE_CONTEXT);

                logger.e("Device Trust feature is available but collector has not been initialized.");
                DeviceTrustInfo.TrustDetails details = new DeviceTrustInfo.TrustDetails();
                details.setReasonCodes(new int[]{-1});
                details.setErrors(new String[]{"Device Trust feature is available but collector has not been initialized."});
            } else {
                logger.d("No enrollment data available for device trust calculation");
            }

        }
    }

    @SneakyThrows
    private boolean configureRequestSigning(ProveAuthApiClient networking, String applicationNamespace) {
        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
            String deviceId = deviceAuth.getDeviceId();
            // An empty device id means the device is not registered yet. Returning false leaves
            // the state flag unset, so runAuthLoop tries again on the next pass.
            if (deviceId.isEmpty()) {
                logger.d("No request signing since device is not registered");
                return false;
            }
            DeviceDataSigner signer = componentsFactory.getDataSigner(deviceAuth, false);
            networking.configureSigning(signer, deviceAuth.getKeyId(), deviceId);
            return true;
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed to configure request signing", e, true);
        }
    }

    /**
     * Wraps the payload map in an ES256 JWS whose header key id is the caller's keyId argument.
     * Signing uses the device key through a signer built with includeKeyId true; signing failures
     * become a reportable ProveAuthException.
     */
    private String createJws(DeviceAuthenticator deviceAuth, Map<String, Object> data, String keyId) throws ProveAuthException {
        JwtHeader jwtHeader = new JwtHeader(keyId, JWS_ALGO);
        Jwt jws = new Jwt(jwtHeader, data);
        try {
            return jws.sign(componentsFactory.getDataSigner(deviceAuth, true));
        } catch (SigningException e) {
            throw new ProveAuthException("Failed to create JWS", e, true);
        }
    }

    @SneakyThrows
    private AuthTokenClaims getAuthTokenClaims(String authToken) {
        try {
            AuthTokenParser tokenHandler = componentsFactory.getAuthTokenHandler(authToken);
            return tokenHandler.getAuthTokenClaims();
        } catch (JwtDecodingException | AuthTokenException e) {
            throw new ProveAuthException("Failed to process auth token claims", e, true);
        }
    }

    /**
     * Reports "fingerprint" and/or "face" from the platform feature flags. It returns an empty
     * list when neither feature is present.
     */
    private List<String> getDeviceCapabilities() {
        List<String> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            result.add("fingerprint");
        }
        if (pm.hasSystemFeature(PackageManager.FEATURE_FACE)) {
            result.add("face");
        }

        return result;
    }

    /**
     * Adds a trigger and a metadata block to the collector's data. The key id is hashed to SHA-256
     * hex and stored under "deviceId". An empty collector map is returned as is, with no trigger
     * or metadata added. Otherwise the map getData returned is changed in place, and its
     * "metadata" entry is replaced wholesale by the generated map, so other keys the collector put
     * there are dropped.
     */
    public static Map<String, Object> getDeviceContextData(Context context, Collector collector,
                                                            String keyId, Trigger trigger,
                                                            Logger2 logger) throws NoSuchAlgorithmException {
        String sha256KeyId = CryptoUtils.toSHA256Hex(keyId);
        Map<String, String> metadataMap = getMetadata(context, sha256KeyId, logger);
        Map<String, Object> data = collector.getData();
        if (data.isEmpty()) {
            return data;
        }

        // Unchecked cast: a non-map value under "metadata" would throw ClassCastException here.
        Map<String, Object> metadata = (Map<String, Object>) data.get("metadata");
        if (metadata != null) {
            String initialSdkVersion = (String) metadata.get("sdkVersion");
            if (!CryptoUtils.isNullOrEmpty(initialSdkVersion)) {
                String reportedSdkVersion = metadataMap.get("sdkVersion");
                // The reported version comes first, then the collector's. For example, reported
                // "A" and collector "B" give "A,B". The collector's value is kept only when it is
                // non-empty.
                String sdkVersion = String.format("%s,%s", reportedSdkVersion, initialSdkVersion);
                metadataMap.put("sdkVersion", sdkVersion);
            }
        }

        data.put("trigger", trigger.toString());
        data.put("metadata", metadataMap);
        return data;
    }

    /**
     * Starts from the plain silent-key credential. It switches to the biometric-protected
     * credential only when the token's passive authenticator asks for REQUIRED or PREFERRED
     * verification and a step-up key id is stored. Any other level, or missing claims, keeps the
     * plain credential. The passcode-fallback flag from the same claim is passed to the protected
     * call.
     */
    @SneakyThrows
    private DeviceCredential getDeviceCredential(DeviceAuthenticator deviceAuth, String authToken, String challenge) {
        AuthTokenClaims authTokenClaims = getAuthTokenClaims(authToken);
        DeviceCredential credential = deviceAuth.getDeviceCredential(challenge);
        if (authTokenClaims != null
                && authTokenClaims.getAuthClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators().getPassiveAuthenticator() != null) {
            PassiveAuthenticator passiveAuthenticator = authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators().getPassiveAuthenticator();
            UvLevel uvLevel = passiveAuthenticator.getUvlvl();
            boolean withFallback = passiveAuthenticator.isPassfb();
            switch (uvLevel) {
                case REQUIRED:
                case PREFERRED:
                    if (TextUtils.isEmpty(deviceAuth.getStepUpKeyId())) {
                        credential = deviceAuth.getDeviceCredential(challenge);
                    } else {
                        try {
                            credential = deviceAuth.getProtectedDeviceCredential(challenge, withFallback, stepUpBioPrompt);
                        } catch (InvalidKeyException e) {
                            // An InvalidKeyException means biometric enrollment changed and the
                            // step-up key is unusable. The key is dropped locally and on the
                            // server before throwing, so the next attempt sees no step-up key id
                            // and uses the plain credential.
                            unregisterBioProtectedKey();
                            throw new ProveAuthException(
                                    "Step up key is invalidated by bio enrollment change", e, true);
                        }
                    }
                    break;
            }
        }
        return credential;
    }

    /**
     * Prefixes the capitalised manufacturer unless the model already contains it, ignoring case.
     * For example, manufacturer "mAKER" and model "X1" give "Maker X1", while model "Maker X1" is
     * returned unchanged. An empty model becomes "Android Device".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "Android Device";
        }
        if (!TextUtils.isEmpty(manufacturer) && !model.toLowerCase().contains(manufacturer.toLowerCase())) {
            // substring(0, 1) is safe because the isEmpty check above guarantees at least one
            // character.
            return manufacturer.substring(0, 1).toUpperCase() + manufacturer.substring(1).toLowerCase() + " " + model;
        } else {
            return model;
        }
    }

    /**
     * Prefers the localized label resource, then the literal label, and falls back to "Unknown".
     * Any exception, such as a missing resource, is logged and also falls back.
     */
    private static String getHostAppName(Context aContext, Logger2 logger) {
        try {
            ApplicationInfo applicationInfo = aContext.getApplicationInfo();
            int labelId = applicationInfo.labelRes;
            if (labelId != 0) {
                return aContext.getString(labelId);
            }
            CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
            if (nonLocalizedLabel != null) {
                return nonLocalizedLabel.toString();
            }
        } catch (Exception e) {
            logger.e("Failed to obtain application name.", e);
        }
        return "Unknown";
    }

    /**
     * Returns the installed versionName, or "Unknown" when it is empty or the package lookup
     * fails.
     */
    private static String getHostAppVersion(Context aContext, Logger2 logger) {
        try {
            PackageInfo packageInfo = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0);
            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.e("Failed to obtain host app version name.", e);
        }
        return "Unknown";
    }

    /**
     * Maps the token's passive uvlvl to a yes/no for step-up key generation. REQUIRED is always
     * yes, PREFERRED is yes except for the silent step, and every other level or a missing claim
     * path is no.
     */
    private boolean getIncludeStepUpKey(String authToken, String nextStep) {
        AuthTokenClaims authTokenClaims = getAuthTokenClaims(authToken);
        if (authTokenClaims != null
                && authTokenClaims.getAuthClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators().getPassiveAuthenticator() != null) {
            UvLevel uvlvl = authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators().getPassiveAuthenticator().getUvlvl();
            boolean result = false;
            switch (uvlvl) {
                case REQUIRED:
                    result = true;
                    break;
                case PREFERRED:
                    result = !DEVICE_PASSIVE_SILENT.equals(nextStep);
                    break;
                default:
                    result = false;
                    break;
            }
            logger.d("device biometric is " + result + ", " + nextStep + " with uvlvl=" + uvlvl);
            return result;
        }
        return false;
    }

    /**
     * Builds the fixed metadata block sent with device-context data. The keyId argument is the
     * already-hashed value from getDeviceContextData. platformVersion is the API level as a
     * decimal string.
     */
    private static Map<String, String> getMetadata(Context context, String keyId, Logger2 logger) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put("deviceId", keyId);
        metadata.put("appVersion", getHostAppVersion(context, logger));
        metadata.put("sdkVersion", getSdkVersion());
        metadata.put("platformVersion", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("deviceModel", Build.MODEL);
        metadata.put("deviceManufacturer", Build.MANUFACTURER);
        metadata.put("appName", getHostAppName(context, logger));
        metadata.put("platform", "ANDROID");

        return metadata;
    }

    /**
     * Reads the passive authenticator's passcode-fallback flag, false when any level of the claim
     * path is missing. It is passed to key generation and to protected-credential signing.
     */
    private boolean getPasscodeFallbackFlag(String authToken) {
        AuthTokenClaims authTokenClaims = getAuthTokenClaims(authToken);
        if (authTokenClaims != null
                && authTokenClaims.getAuthClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators() != null
                && authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators().getPassiveAuthenticator() != null) {
            return authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim().getAuthenticators().getPassiveAuthenticator().isPassfb();
        }
        return false;
    }

    /**
     * Fixed string used as the reported sdkVersion, placed before any collector-supplied version
     * in getDeviceContextData.
     */
    private static String getSdkVersion() {
        return "PB:6.10.3,DA:6.10.3,PrA:6.10.3";
    }

    /**
     * Renders the full stack trace, including causes, into a string. processException sends it as
     * the error message to the backend.
     */
    private String getStackTraceStr(Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw, /* autoFlush */ true));
        return sw.getBuffer().toString();
    }

    /**
     * Runs on the background executor so registration returns at once. It acts only when the
     * response carries a data-collection block and either that block has a token or the state asks
     * for device trust. It then reports a failed collection status with the message below. Any
     * exception inside, such as a null data field, is logged as a warning and not passed to the
     * loop.
     */
    private void handleDeviceContextPostRegister(StartResponse response, AuthFlowState authState,
                                                 ProveAuthApiClient networking, String authToken, String keyId, DeviceAuthenticator deviceAuth) {
        backgroundDeviceCollector.execute(() -> {
            try {
                if (response.getData().getDataCollection() != null
                        && (!CryptoUtils.isNullOrEmpty(response.getData().getDataCollection().getToken())
                        || authState.isCalculateDeviceTrust())) {
                    componentsFactory.getCollector(CollectorType.DEVICE_CONTEXT);
                    ErrorResponse error = new ErrorResponse();
                    logger.w("DeviceContext collector doesn't exist in CollectionManager, you might need to initialize DeviceContextCollector first.");
                    error.setSuccess(false);
                    ApiError apiError = new ApiError();
                    apiError.setMessage("DeviceContext Collector has not been initialized.");
                    error.setError(apiError);
                    networking.reportCollectionStatus(authToken, error);
                }
            } catch (Exception e) {
                logger.w("Failed to upload device context data", e);
            }
        });
    }

    /**
     * Nothing is scheduled when the response has no data-collection block. The token is read on
     * the caller's thread before the task is queued. Because && binds tighter than ||, the
     * condition is token-present OR (trust-calculation AND refresh). A status report is sent only
     * in the second case. For example, token "t" with trust calculation off enters the block but
     * reports nothing.
     */
    private void handleDeviceContextPostVerifyAndStepUp(StartResponse response, AuthFlowState authState,
                                                        ProveAuthApiClient networking, String authToken,
                                                        DeviceAuthenticator deviceAuth,
                                                        DeviceCredential deviceCredential) {
        if (response.getData().getDataCollection() != null) {
            String dataCollectionToken = response.getData().getDataCollection().getToken();
            backgroundDeviceCollector.execute(() -> {
                try {
                    if (!CryptoUtils.isNullOrEmpty(dataCollectionToken)
                            || authState.isCalculateDeviceTrust() && response.getRefreshDeviceTrust()) {
                        componentsFactory.getCollector(CollectorType.DEVICE_CONTEXT);
                        ErrorResponse error = new ErrorResponse();
                        logger.w("DeviceContext collector doesn't exist in CollectionManager, you might need to initialize DeviceContextCollector first.");
                        if (authState.isCalculateDeviceTrust() && response.getRefreshDeviceTrust()) {
                            error.setSuccess(false);
                            ApiError apiError = new ApiError();
                            apiError.setMessage("DeviceContext Collector has not been initialized.");
                            error.setError(apiError);

                            networking.reportCollectionStatus(authToken, error);
                        }
                    }
                } catch (Exception e) {
                    logger.d("Failed to upload device context data", e);
                }
            });
        }
    }

    private void handleUserTrust(DeviceAuthenticator deviceAuth, BaseResponse response) throws JwtDecodingException {
        componentsFactory.getCollector(CollectorType.USER_TRUST);
        logger.w("UserTrust collector hasn't been initialized");
    }

    /**
     * KeyguardManager.isDeviceSecure is true when a PIN, pattern or password is set;
     * getLocalBioSupportStatus checks it before asking BiometricManager.
     */
    private boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isDeviceSecure();
    }

    public static boolean isSupportedSubDomain(String urlHost) {
        try {
            if (!CryptoUtils.isNullOrEmpty(urlHost)) {
                URI uri = new URI(urlHost);
                if (!CryptoUtils.isNullOrEmpty(uri.getHost())) {
                    for (String supportedDomain : SUPPORTED_DOMAINS) {
                        if (uri.getHost().toLowerCase().endsWith(supportedDomain)) {
                            return true;
                        }
                    }
                }
            }
        } catch (URISyntaxException ignored) {
        }
        return false;
    }

    /**
     * Runs on the main executor after a successful loop. It hands the auth claim's id to the
     * finish step, then clears the stored map.
     */
    private void runAuthenticateFinish(AuthTokenClaims authTokenClaims) {
        authFinishStep.execute(authTokenClaims.getAuthClaim().getId());
        // Remove all authRef to authToken mapping on auth completion
        securePreferences.removeAuthIdToAuthTokenMap();
    }

    private void runAuthenticateStart(AtomicReference<String> resultToken, Semaphore completedSignal) {
        authStartStep.execute(new ChallengeCallback() {
            @Override
            public void onSuccess(AuthResult result) {
                resultToken.set(result.getAuthToken());
                completedSignal.release();
            }

            @Override
            public void onError(Throwable error) {
                logger.e("Authentication start step failed", error);
                completedSignal.release();
            }
        });
    }

    /**
     * Used when the redirect already reports a completed session. The stored auth id equals the
     * redirect's, since finishInstantLink checked them before this runs.
     */
    private void runFinishInstantLinkCallback(StoredAuthCredentials storedAuthCredentials) {
        authFinishStep.execute(storedAuthCredentials.authId);
        securePreferences.removeAuthIdToAuthTokenMap();
    }

    /**
     * Used after the background loop in finishInstantLink succeeds. It reports the redirect's auth
     * id and then clears the stored map.
     */
    private void runFinishInstantLinkResult(RedirectResult redirectResult) {
        authFinishStep.execute(redirectResult.getAuthId());
        securePreferences.removeAuthIdToAuthTokenMap();
    }

    /**
     * Each pass makes sure request signing is set up, reads the next step, runs it, and resets
     * local device state if the server flagged an unknown device. errorType tracks the last step
     * kind that set it, so a passive step failing after a mobile step is reported as MOBILE_AUTH.
     * The catch sits outside the while, so a thrown ProveAuthException ends the loop after
     * processException. The server's reply to the report updates the state, but no further step
     * runs in this call.
     */
    private void runAuthLoop(AuthFlowState authState, ProveAuthApiClient networking, String authToken) {
        LocalErrorType errorType = LocalErrorType.PASSIVE_AUTH;
        try {
            while (authState.nextAttempt() < NEXT_AUTHENTICATOR_LIMIT) {
                if (!authState.isSigningConfigured()) {
                    boolean configured = configureRequestSigning(networking, authState.getAuthTokenClaims().getAuthClaim().getApplicationNamespace());
                    authState.setSigningConfigured(configured);
                }

                String nextStep = authState.getNext();
                // "done" still falls through to the unknown-device check below before the return,
                // so a reset requested together with completion is applied.
                if (DONE_STEP.equals(nextStep)) {
                    logger.d("Authentication completed");
                } else if (DEVICE_PASSIVE_STEP.equals(nextStep)) {
                    runPassiveAuth(authState, networking, authToken, nextStep);
                } else if (DEVICE_PASSIVE_SILENT.equals(nextStep)) {
                    runPassiveAuth(authState, networking, authToken, nextStep);
                } else if (DEVICE_PASSIVE_STEPUP.equals(nextStep)) {
                    registerStepUpKeyAndHandleUserTrust(authState, networking, authToken);
                } else if (MOBILE_INSTANT_STEP.equals(nextStep)) {
                    errorType = LocalErrorType.MOBILE_AUTH;
                    runMobileAuth(authState, networking, authToken);
                } else if (MOBILE_OTP_STEP.equals(nextStep)) {
                    errorType = LocalErrorType.OTP_AUTH;
                    runOtpFallback(authState, networking, authToken);
                } else if (MOBILE_INSTANT_LINK_STEP.equals(nextStep)) {
                    errorType = LocalErrorType.INSTANT_LINK_AUTH;
                    runInstantLinkFallback(authState, networking, authToken);
                } else if (USER_PRESENT_STEP.equals(nextStep)) {
                    errorType = LocalErrorType.USER_AUTH;
                    runUserVerification(authState, networking, authToken);
                } else {
                    runNextStepAuth(authState, networking, authToken, nextStep);
                }
                // resetDeviceSettings needs the namespace still stored in preferences. Clearing
                // the signing flag makes the next pass reconfigure, and that returns false until
                // the device registers again.
                if (authState.isUnknownDeviceError()) {
                    resetDeviceSettings();
                    authState.setSigningConfigured(false);
                }
                if (DONE_STEP.equals(nextStep)) {
                    return;
                }
            }
            throw new ProveAuthException("Authenticate call limit reached", true);
        } catch (ProveAuthException e) {
            processException(authState, networking, authToken, e, errorType);
        }
    }

    /**
     * Clears the stored binding method, then throws a reportable exception that runAuthLoop's
     * catch passes to processException. That ends this loop after reporting.
     */
    private void runInstantLinkFallback(AuthFlowState authState, ProveAuthApiClient networking, String authToken) throws ProveAuthException {
        preferences.removeBindingMethod();
        throw new ProveAuthException("InstantLink fallback start step is not set", true);
    }

    /**
     * The binding method is cleared first and set to "mobileAuth" only after a successful run, so
     * a failure leaves none stored. Errors are handled here through processException, so unlike
     * thrown exceptions they do not end the loop.
     */
    private void runMobileAuth(AuthFlowState authState, ProveAuthApiClient networking, String authToken) {
        preferences.removeBindingMethod();
        logger.d("Mobile Authentication hasn't completed, checking mobile auth");
        MobileAuthManager mobileAuthManager =
                componentsFactory.getMobileAuthManager(authToken, networking, context, testMode);
        try {
            StartResponse mobileAuthStartResponse = mobileAuthManager.runMobileAuth(preferences.getEndpoint());
            authState.updateWithResponse(mobileAuthStartResponse);
            preferences.putBindingMethod("mobileAuth");
        } catch (ProveAuthException e) {
            processException(authState, networking, authToken, e, LocalErrorType.MOBILE_AUTH);
        }
    }

    private void runNextStepAuth(AuthFlowState authState, ProveAuthApiClient networking,
                                 String authToken, String nextStep) throws ProveAuthException {
        com.torrinix.sdk.proveauth.TokenProvider nextStepHandler = authHandlers.get(nextStep);
        // A step name with no registered handler becomes a reportable exception, so the backend
        // learns the client could not run that step.
        if (nextStepHandler == null) {
            throw new ProveAuthException("Unknown next authentication step: " + nextStep, true);
        }
        // a registered handler cannot be run by this client
        throw new ClassCastException();
    }

    /**
     * Clears the stored binding method, then throws a reportable exception that runAuthLoop's
     * catch passes to processException.
     */
    private void runOtpFallback(AuthFlowState authState, ProveAuthApiClient networking, String authToken) throws ProveAuthException {
        preferences.removeBindingMethod();
        throw new ProveAuthException("Mobile OTP fallback start step is not set", true);
    }

    /**
     * Chooses verification or registration from whether the authenticator already holds a
     * registered device for this namespace. A DeviceAuthException is reported here without
     * throwing, so the loop goes on to whatever step the server's reply names.
     */
    private void runPassiveAuth(AuthFlowState authState, ProveAuthApiClient networking,
                                String authToken, String nextStep) throws NetworkException {
        String challenge = authState.getAuthTokenClaims().getAuthClaim().getChallenge();
        String applicationNamespace = authState.getAuthTokenClaims().getAuthClaim().getApplicationNamespace();
        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(
                    context, applicationNamespace);
            if (deviceAuth.isDeviceRegistered()) {
                logger.d("Device is already registered, performing verification");
                verifyDevice(deviceAuth, authState, networking, authToken, challenge);
            } else {
                logger.d("Device is not registered, performing registration");
                registerDevice(deviceAuth, authState, networking, authToken, challenge, nextStep);
            }
        } catch (DeviceAuthException e) {
            ProveAuthException authException = new ProveAuthException(e.getMessage(), e, true);
            processException(authState, networking, authToken, authException, LocalErrorType.PASSIVE_AUTH);
        }
    }

    /**
     * A reportable exception is sent to the backend as a full stack trace, and the server's reply
     * becomes the new state, which lets it choose a fallback step. A non-reportable one is
     * recorded as the failure that authenticate's checkFailure surfaces. If the report itself
     * throws, that exception is recorded instead.
     */
    private void processException(AuthFlowState authState, ProveAuthApiClient networking,
                                  String authToken, ProveAuthException exception, LocalErrorType errorType) {
        try {
            logger.e("Authentication error", exception);
            if (exception.isReportable()) {
                ApiError error = new ApiError();
                error.setMessage(getStackTraceStr(exception));
                authState.updateWithResponse(networking.reportLocalError(authToken, error, errorType));
            } else {
                logger.e("Cannot continue auth flow, no next step available", exception);
                authState.setFailure(exception);
            }
        } catch (ProveAuthException e) {
            logger.e("Cannot continue auth flow, failed to report authentication error", e);
            authState.setFailure(e);
        }
    }

    /**
     * Adds a biometric-protected key to an already registered device, then gets a credential and
     * schedules device-context handling. An error response or missing data field returns after
     * logging, because the state already holds the server's reply.
     */
    private void registerStepUpKeyAndHandleUserTrust(AuthFlowState authState, ProveAuthApiClient networking, String authToken) throws ProveAuthException {
        String applicationNamespace = authState.getAuthTokenClaims().getAuthClaim().getApplicationNamespace();
        String challenge = authState.getAuthTokenClaims().getAuthClaim().getChallenge();

        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
            StartResponse response = registerStepUpKey(challenge, authState, networking, authToken, deviceAuth);

            if (response.getError() != null) {
                logger.e("Step-up key registration has failed: " + response.getError().getMessage());
                return;
            }

            logger.d("Successfully registered step-up key");
            if (response.getData() == null) {
                logger.w("response doesn't contain data field");
                return;
            }

            try {
                handleUserTrust(deviceAuth, response);
            } catch (Exception e) {
                logger.e("failed to upload user trust", e);
            }

            // The step-up key was just registered, so if the token asks for REQUIRED or PREFERRED
            // verification this call uses the protected key and may show the biometric prompt.
            DeviceCredential deviceCredential = getDeviceCredential(deviceAuth, authToken, challenge);
            handleDeviceContextPostVerifyAndStepUp(
                    response, authState, networking, authToken, deviceAuth, deviceCredential);
        } catch (DeviceAuthException e) {
            ProveAuthException authException = new ProveAuthException(
                    "Failed to register step-up key with error: " + e.getMessage(), e, true);
            processException(authState, networking, authToken, authException, LocalErrorType.PASSIVE_AUTH);
        }
    }

    /**
     * Sends a registration holding only the step-up key. A DeviceAuthException becomes a
     * reportable ProveAuthException, which the caller's DeviceAuthException catch does not
     * intercept, so it reaches runAuthLoop's catch.
     */
    private StartResponse registerStepUpKey(String challenge, AuthFlowState authState,
                                            ProveAuthApiClient networking, String authToken,
                                            DeviceAuthenticator deviceAuth) throws ProveAuthException {
        boolean fallback = getPasscodeFallbackFlag(authToken);
        try {
            PublicKeyContainer stepUpKey = deviceAuth.generateProtectedKeyPair(challenge, true, fallback, stepUpBioPrompt);
            List<DeviceInfo.DeviceRegistration> registrations = new ArrayList<>();

            DeviceInfo.PublicKeyInfo keyInfo = new DeviceInfo.PublicKeyInfo();
            keyInfo.setKey(stepUpKey.getPublicKey());
            keyInfo.setAlgorithm(stepUpKey.getAlgorithm());
            keyInfo.setId(stepUpKey.getKeyId());
            keyInfo.setUserVerificationLevel(stepUpKey.getUvLevel());

            DeviceInfo.DeviceRegistration registration = new DeviceInfo.DeviceRegistration();
            registration.setPublicKey(keyInfo);
            registration.setSignature(stepUpKey.getSignature());
            registrations.add(registration);

            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setRegistrations(registrations);
            deviceInfo.setDeviceName(getDeviceName());
            deviceInfo.setDeviceCapabilities(getDeviceCapabilities());

            StartResponse response = networking.deviceRegister(authToken, deviceInfo);
            authState.updateWithResponse(response);
            return response;
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed generate step up key", e, true);
        }
    }

    private void runUserVerification(AuthFlowState authState, ProveAuthApiClient networking, String authToken) {
        logger.i("Server-side user verification step is not set");
    }

    /**
     * Sets the level for both logging systems, and these are global for all clients. The mapping
     * uses valueOf by name, so a base LogLevel with no same-named core constant would throw
     * IllegalArgumentException.
     */
    public static void setLogLevel(LogLevel logLevel) {
        LogManager.setLogLevel(logLevel);
        com.torrinix.sdk.core.LogSettings.level = com.torrinix.sdk.core.LogLevel.valueOf(logLevel.name());
    }

    /**
     * Installs the writer for base logging, and installs an adapter for core logging that maps
     * each core level back to the base enum by name before forwarding.
     */
    public static void setLogWriter(LogWriter logWriter) {
        LogManager.setLogWriter(logWriter);
        com.torrinix.sdk.core.LogSettings.writer = new com.torrinix.sdk.core.LogWriter() {
            @Override
            public void write(com.torrinix.sdk.core.LogLevel logLevel, String message) {
                LogLevel level = LogLevel.valueOf(logLevel.name());
                logWriter.write(level, message);
            }

            @Override
            public void write(com.torrinix.sdk.core.LogLevel logLevel, String message, Throwable throwable) {
                LogLevel level = LogLevel.valueOf(logLevel.name());
                logWriter.write(level, message, throwable);
            }
        };
    }

    /**
     * Does nothing without a stored namespace or without collector claims in the data-collection
     * token. Those claims give the upload endpoint, which may differ from the auth endpoint. The
     * payload is sent as a JWS signed with the device key, and network failures are only logged.
     */
    private void uploadDeviceContext(String controllerToken, String dataCollectionToken,
                                     Map<String, Object> deviceContextData) throws JwtDecodingException, DeviceAuthException, ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        if (TextUtils.isEmpty(applicationNamespace)) {
            logger.d("Application namespace was not found, the device might not be registered, cannot upload device context");
            return;
        }

        DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
        CollectorClaims collectorClaims = componentsFactory.getAuthTokenHandler(dataCollectionToken).getCollectorClaims();
        if (collectorClaims == null) {
            logger.w("Data collection token doesn't include collector claims, skipping upload");
            return;
        }

        ProveAuthApiClient networking = componentsFactory.getNetworking(context, collectorClaims.getEndp());

        String secured = createJws(deviceAuth, deviceContextData, controllerToken);
        try {
            networking.uploadDeviceContext(dataCollectionToken, secured);
        } catch (NetworkException e) {
            logger.d("Failed to upload device context data", e);
        }
    }

    /**
     * Same path as uploadDeviceContext but reads the user-trust claims. It returns null when the
     * namespace or claims are missing or the network call fails, so callers must handle null.
     */
    private UserTrustResponse uploadUserTrust(String controllerToken, String dataCollectionToken,
                                              Map<String, Object> deviceContextData) throws JwtDecodingException, DeviceAuthException, ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        if (TextUtils.isEmpty(applicationNamespace)) {
            logger.d("Application namespace was not found, the device might not be registered, cannot upload device context");
            return null;
        }

        DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
        CollectorClaims collectorClaims = componentsFactory.getAuthTokenHandler(dataCollectionToken).getUserTrustClaims();
        if (collectorClaims == null) {
            logger.w("Data collection token doesn't include collector claims, skipping upload");
            return null;
        }

        ProveAuthApiClient networking = componentsFactory.getNetworking(context, collectorClaims.getEndp());

        String secured = createJws(deviceAuth, deviceContextData, controllerToken);

        try {
            return networking.uploadUserTrust(dataCollectionToken, secured);
        } catch (NetworkException e) {
            logger.w("Failed to upload user trust data", e);
        }
        return null;
    }

    /**
     * Signs the challenge, possibly through the biometric prompt, and sends the credential to the
     * backend. An error response or missing data field stops after logging, since the state
     * already holds the server's next step.
     */
    private void verifyDevice(DeviceAuthenticator deviceAuth, AuthFlowState authState,
                              ProveAuthApiClient networking, String authToken, String challenge) throws NetworkException {
        DeviceCredential deviceCredential = getDeviceCredential(deviceAuth, authToken, challenge);
        StartResponse response = verifyDeviceWithBackend(authState, networking, authToken, deviceCredential);

        if (response.getError() != null) {
            logger.e("Device verified has failed: " + response.getError().getMessage());
            return;
        }

        logger.d("Device verified successfully");
        if (response.getData() == null) {
            logger.w("response doesn't contain data field");
            return;
        }

        try {
            handleUserTrust(deviceAuth, response);
        } catch (Exception e) {
            logger.e("failed to upload user trust", e);
        }

        handleDeviceContextPostVerifyAndStepUp(response, authState, networking, authToken, deviceAuth, deviceCredential);

    }

    /**
     * Packs the credential's device id, signature and key id into the verify request. The response
     * updates the state before it is returned, so callers can return early without losing the next
     * step.
     */
    private StartResponse verifyDeviceWithBackend(AuthFlowState authState,
                                                  ProveAuthApiClient networking, String authToken,
                                                  DeviceCredential deviceCredential) throws NetworkException {
        DeviceTrustInfo info = new DeviceTrustInfo();
        info.setDeviceId(deviceCredential.getDeviceId());
        info.setSignature(deviceCredential.getSignature());
        info.setKeyId(deviceCredential.getKeyId());
        appendDeviceTrustToDeviceVerifyRequestIfNecessary(authState, deviceCredential.getDeviceId(), info);

        StartResponse response = networking.deviceVerify(authToken, info);

        authState.updateWithResponse(response);
        return response;
    }

    /**
     * Completes an InstantLink authentication using the redirect URL.
     *
     * @param redirectUrl redirect URL received at the end of the InstantLink flow
     * @throws ProveAuthException if the redirect does not match the stored auth session or the flow fails
     */
    public void finishInstantLink(String redirectUrl) throws ProveAuthException {
        // Checks that the redirect's auth id matches the stored one and that the stored token has
        // not expired, then takes one of three paths. It hands off to an InstantLinkManager if one
        // exists. Otherwise it calls back at once when the session is already complete. In the
        // remaining case it fetches client status and reruns the auth loop on a background thread,
        // blocking the caller until that finishes.
        RedirectResult redirectResult = RedirectResult.parse(redirectUrl);
        StoredAuthCredentials storedAuthCredentials = securePreferences.getAuthIdToAuthTokenMap();
        storedAuthCredentials.validate();
        if (!storedAuthCredentials.authId.equals(redirectResult.getAuthId())) {
            throw new ProveAuthException("Auth ID in redirect URL doesn't match the stored auth ID, parsed: " + redirectResult.getAuthId()
                    + " stored: " + storedAuthCredentials.authId, true);
        }
        AuthTokenClaims authTokenClaims = getAuthTokenClaims(storedAuthCredentials.authToken);
        if (authTokenClaims.isTokenExpired()) {
            throw new ProveAuthException("Auth token stored in authId to auth token map is expired", true);
        }

        if (instantLinkManager != null) {
            instantLinkManager.finishInstantLink(redirectResult.isAuthSessionCompleted());
        } else if (redirectResult.isAuthSessionCompleted()) {
            // No network call is needed because the redirect already reports completion; only the
            // callback is posted.
            mainExecutor.execute(() -> runFinishInstantLinkCallback(storedAuthCredentials));
        } else {
            // Zero permits: acquire below blocks until the background task releases in its
            // finally, which runs on both success and failure.
            Semaphore phaser = new Semaphore(0);
            AuthFlowState authState = componentsFactory.getAuthState(authTokenClaims);
            ProveAuthApiClient networking = componentsFactory.getNetworking(context, preferences.getEndpoint());
            AtomicReference<Throwable> localExceptionDuringFinish = new AtomicReference<>();
            componentsFactory.getBackgroundExecutor().execute(() -> {
                try {
                    authState.updateWithResponse(networking.getClientStatus(storedAuthCredentials.authToken));
                    runAuthLoop(authState, networking, storedAuthCredentials.authToken);
                    authState.checkFailure();

                    mainExecutor.execute(() -> runFinishInstantLinkResult(redirectResult));
                } catch (ProveAuthException e) {
                    localExceptionDuringFinish.set(e);
                } finally {
                    phaser.release();
                }
            });
            try {
                phaser.acquire();
            } catch (InterruptedException e) {
                logger.e("InstantLink finish call interrupted");
                Thread.currentThread().interrupt();
            }

            // Any exception from the background thread needs to be forwarded to the main caller
            if (localExceptionDuringFinish.get() != null) {
                // Only ProveAuthException is ever stored in the reference, so this cast cannot
                // fail.
                throw (ProveAuthException) localExceptionDuringFinish.get();
            }
        }
    }

    /**
     * Returns UNREGISTERED without touching the key store when no namespace is stored. An INVALID
     * key is unregistered locally and on the server before INVALID is returned.
     */
    public BioKeyStatus getBioProtectedKeyStatus() throws ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        if (TextUtils.isEmpty(applicationNamespace)) {
            return BioKeyStatus.UNREGISTERED;
        }

        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
            BioKeyStatus result = deviceAuth.getStepUpKeyStatus();
            if (result == BioKeyStatus.INVALID) {
                unregisterBioProtectedKey();
            }
            return result;
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed to obtain bio protected key status", e, false);
        }
    }

    /**
     * Returns an empty string, not null, when no namespace is stored.
     */
    public String getDeviceId() throws ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        if (TextUtils.isEmpty(applicationNamespace)) {
            logger.i("No device ID available; application namespace was not found, the device might not be registered.");
            return "";
        }

        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
            return deviceAuth.getDeviceId();
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed to retrieve device ID token", e, true);
        }
    }

    /**
     * A device without a PIN, pattern or password is reported as passcode-not-set before
     * BiometricManager is asked. Only strong biometrics are checked. Unknown codes and a required
     * security update both map to the generic error.
     */
    public BiometricStatus getLocalBioSupportStatus() {
        if (!isDeviceSecure()) {
            return BiometricStatus.BIO_NOT_AVAILABLE_PASSCODE_NOT_SET;
        }

        int status = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        switch (status) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return BiometricStatus.BIO_SUCCESS;

            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                return BiometricStatus.BIO_UNKNOWN_ERROR;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                return BiometricStatus.BIO_NOT_AVAILABLE;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return BiometricStatus.BIO_NOT_ENROLLED;

            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
            default:
                return BiometricStatus.BIO_GENERIC_ERROR;
        }
    }

    public boolean getTestMode() {
        return testMode;
    }

    public int getUserVerificationLevel() {
        return userVerificationLevel;
    }

    /**
     * Clears the local keys and preferences only. Unlike unregisterDevice, it makes no server
     * call.
     */
    @Override
    public void resetDeviceSettings() throws ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        if (TextUtils.isEmpty(applicationNamespace)) {
            logger.i("Nothing to reset; application namespace was not found, the device might not be registered.");
            return;
        }

        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);

            logger.d("Resetting device settings");
            deviceAuth.resetDeviceSettings();
            preferences.reset();
            logger.d("Device settings reset completed");
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed to reset device settings", e, true);
        }
    }

    /**
     * Registers a handler for a custom next authentication step.
     *
     * @param tokenProvider handler to register
     */
    @Override
    public void setNextStepHandler(com.torrinix.sdk.proveauth.TokenProvider tokenProvider) {
        // The handler is keyed by getToken(), so runNextStepAuth finds it when the server's next
        // step equals that token.
        authHandlers.put(tokenProvider.getToken(), tokenProvider);
    }

    /**
     * Needs both endpoint and namespace. Signing is configured before the local step-up key is
     * reset, so the server request is signed with the silent key's id. The local reset happens at
     * once. The server call runs on a background executor, and its failures are only logged.
     */
    public void unregisterBioProtectedKey() throws ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        String endpoint = preferences.getEndpoint();
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(applicationNamespace)) {
            logger.i("Device is not registered, nothing to unregister");
            return;
        }

        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
            String deviceId = deviceAuth.getDeviceId();
            String keyId = deviceAuth.getKeyId();

            ProveAuthApiClient networking = componentsFactory.getNetworking(context, endpoint);
            networking.configureSigning(componentsFactory.getDataSigner(deviceAuth, false), keyId, deviceId);

            deviceAuth.resetStepUpKey();
            logger.i("Successfully reset step up with DeviceAuth");

            componentsFactory.getBackgroundExecutor().execute(
                    () -> runUnregisterStepUp(deviceId, networking));
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed to unregister step up", e, true);
        }
    }

    /**
     * Runs off the caller's thread. A network failure is logged at info level and does not restore
     * the local key.
     */
    private void runUnregisterStepUp(String deviceId, ProveAuthApiClient networking) {
        StepUpUnregisterRequest unregisterRequest = new StepUpUnregisterRequest(deviceId);
        try {
            networking.unregisterSteUp(unregisterRequest);
            logger.i("Successfully unregistered step up from the server");
        } catch (NetworkException e) {
            logger.i("Failed to call backend to unregister step up key", e);
        }
    }

    /**
     * Tries to delete the device on the server, but a network failure there does not stop the
     * local reset that follows. A device can therefore be cleared locally while the server still
     * lists it.
     */
    public void unregisterDevice() throws ProveAuthException {
        String applicationNamespace = preferences.getApplicationNamespace();
        String endpoint = preferences.getEndpoint();
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(applicationNamespace)) {
            logger.i("Device is not registered, nothing to unregister");
            return;
        }

        try {
            DeviceAuthenticator deviceAuth = componentsFactory.getDeviceAuth(context, applicationNamespace);
            String deviceId = deviceAuth.getDeviceId();
            String keyId = deviceAuth.getKeyId();

            ProveAuthApiClient networking = componentsFactory.getNetworking(context, endpoint);
            networking.configureSigning(componentsFactory.getDataSigner(deviceAuth, false), keyId, deviceId);

            DeviceUnregisterRequest unregisterRequest = new DeviceUnregisterRequest();
            unregisterRequest.setDeviceId(deviceAuth.getDeviceId());
            try {
                networking.deviceUnregister(unregisterRequest);
                logger.i("Successfully deleted device from the server");
            } catch (NetworkException e) {
                logger.e("Error deleting device from the server", e);
            }

            logger.d("Resetting device local settings");
            deviceAuth.resetDeviceSettings();
            preferences.reset();
            logger.d("Device unregistering completed");
        } catch (DeviceAuthException e) {
            throw new ProveAuthException("Failed to unregister device", e, true);
        }
    }

    /**
     * Collects settings for the client. Unset fields keep Java defaults: null references, 0 for
     * the verification level, false for mock auth. withMockDeviceAuth affects only the default
     * factory, so it has no effect once withComponentsFactory supplies one.
     */
    public static class ProveAuthBuilder {
        private VerificationStep userVerificationStep;
        private AnalyticsContextProvider authStartStep;
        private ValueConsumer authFinishStep;
        private OtpMarker otpFinishStep;
        private FallbackStep otpStartStep;
        private Context context;
        private Boolean testMode;
        private ProveAuthFactory componentsFactory;
        private int userVerificationLevel;
        private StepUpBioPrompt stepUpBioPrompt;
        private ResultMarker instantLinkStartStep;
        @Nullable
        private AuthMarker instantLinkRetryStep;
        private boolean mockDeviceAuth;

        private ProveAuthBuilder() {
        }

        /**
         * Default wiring. The flag chooses between MockDeviceAuth and the real DeviceAuthenticator
         * for every getDeviceAuth call.
         */
        private com.torrinix.sdk.proveauth.ProveAuthFactory getDefaultComponentsFactory(boolean useMockDeviceAuth) {
            return new com.torrinix.sdk.proveauth.ProveAuthFactory() {
                @Override
                public AuthFlowState getAuthState(AuthTokenClaims authTokenClaims) {
                    return new AuthFlowState(authTokenClaims);
                }

                @Override
                public AuthTokenParser getAuthTokenHandler(String authToken) throws JwtDecodingException {
                    return new AuthTokenParser(authToken);
                }

                // Each call creates a new single-thread executor. The constructor,
                // finishInstantLink and unregisterBioProtectedKey therefore each use their own
                // thread, which ends once it has been idle for a minute.
                @Override
                public Executor getBackgroundExecutor() {
                    return new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                }

                @Override
                public Collector getCollector(CollectorType type) {
                    // Returns whatever the shared CollectionManager has registered for the type.
                    return CollectionManager.getInstance().getCollector(type);
                }

                @Override
                public DeviceDataSigner getDataSigner(DeviceAuthenticator deviceAuth, boolean includeKeyId) {
                    return new DeviceDataSigner(deviceAuth, includeKeyId);
                }

                @Override
                public DeviceAuthenticator getDeviceAuth(Context context, String applicationNamespace) throws DeviceAuthException {
                    if (useMockDeviceAuth) {
                        return new MockDeviceAuth(context, applicationNamespace);
                    } else {
                        return new DeviceAuthenticator(context, applicationNamespace);
                    }
                }

                @Override
                public Inference getInference(InferenceType type) {
                    return InferenceManager.getInstance().getInference(type);
                }

                @Override
                public InstantLinkManager getInstantLinkManager(String endpoint,
                                                                String applicationNamespace,
                                                                ProveAuthApiClient authApiClient,
                                                                Executor mainExecutor,
                                                                Executor backgroundExecutor,
                                                                boolean skipOtp,
                                                                ResultMarker instantLinkStartStep,
                                                                AuthMarker instantLinkRetryStep,
                                                                EncryptedAuthPreferences securePreferences) {
                    return new InstantLinkManager(endpoint, applicationNamespace,
                            authApiClient, backgroundExecutor, mainExecutor, skipOtp,
                            instantLinkStartStep, instantLinkRetryStep, securePreferences);
                }

                @Override
                public Executor getMainExecutor(Context context) {
                    // Each runnable is posted through a new Handler on the main looper, so it runs
                    // later on the main thread, never inline.
                    return runnable -> new Handler(context.getMainLooper()).post(runnable);
                }

                @Override
                public MobileAuthManager getMobileAuthManager(String controllerToken, ProveAuthApiClient networking, Context context, boolean testMode) {
                    return new MobileAuthManager(controllerToken, networking, context, testMode);
                }

                @Override
                public ProveAuthApiClient getNetworking(Context context, String endpoint) {
                    return new ProveAuthApiClient(context, endpoint);
                }

                @Override
                public OtpFallbackFlow getOtpManager(String controllerToken, ProveAuthApiClient networking,
                                                     Executor backgroundExecutor, Executor mainExecutor,
                                                     boolean enablePkce, FallbackStep otpStartStep, OtpMarker otpFinishStep) {
                    return new OtpFallbackFlow(controllerToken, networking, backgroundExecutor,
                            mainExecutor, enablePkce, otpStartStep, otpFinishStep);
                }

                @Override
                public EncryptedAuthPreferences getProveAuthSecurePreferences(Context context) throws ProveAuthException {
                    try {
                        return new EncryptedAuthPreferences(context);
                    } catch (GeneralSecurityException | IOException e) {
                        throw new ProveAuthException("Secure Preferences is not available.", e, false);
                    }
                }

                @Override
                public UserVerificationManager getUserVerificationManager(String endpoint,
                                                                          String controllerToken,
                                                                          ProveAuthApiClient authApiClient,
                                                                          Executor backgroundExecutor,
                                                                          Executor mainExecutor,
                                                                          VerificationStep step) {
                    return new UserVerificationManager(endpoint, controllerToken, authApiClient,
                            backgroundExecutor, mainExecutor, step);
                }
            };
        }

        /**
         * The default factory is chosen at build time, so withMockDeviceAuth must be called before
         * build to take effect.
         */
        public com.torrinix.sdk.proveauth.ProveAuthClient build() throws ProveAuthException {
            if (componentsFactory == null) {
                componentsFactory = getDefaultComponentsFactory(mockDeviceAuth);
            }
            return new com.torrinix.sdk.proveauth.ProveAuthClient(this);
        }

        /**
         * Sets the final step of the auth flow.
         *
         * @param authFinishStep  - final step in the auth flow. Returns authentication id
         * @return {@link ProveAuthBuilder}
         */
        public ProveAuthBuilder withAuthFinishStep(com.torrinix.sdk.proveauth.ValueConsumer authFinishStep) {
            this.authFinishStep = authFinishStep;
            return this;
        }

        /**
         * @param analyticsContextProvider - ignored
         * @param authFinishStep           - callback to handle authentication result
         * @return {@link ProveAuthBuilder}
         * @deprecated Please use {@link ProveAuthBuilder#withAuthFinishStep} instead.
         */
        @Deprecated
        public ProveAuthBuilder withAuthSteps(com.torrinix.sdk.proveauth.AnalyticsContextProvider analyticsContextProvider, com.torrinix.sdk.proveauth.ValueConsumer authFinishStep) {
            this.authFinishStep = authFinishStep;
            return this;
        }

        public ProveAuthBuilder withComponentsFactory(ProveAuthFactory componentsFactory) {
            this.componentsFactory = componentsFactory;
            return this;
        }

        public ProveAuthBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        public ProveAuthBuilder withMockDeviceAuth(boolean mockDeviceAuth) {
            this.mockDeviceAuth = mockDeviceAuth;
            return this;
        }

        public ProveAuthBuilder withStepUpBioPrompt(StepUpBioPrompt stepUpBioPrompt) {
            this.stepUpBioPrompt = stepUpBioPrompt;
            return this;
        }

        /**
         * Stored as a Boolean, so only an explicit call sets it; the client turns an unset value
         * into false and passes it to MobileAuthManager.
         */
        public ProveAuthBuilder withTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public ProveAuthBuilder withUserVerification(VerificationStep client) {
            return this;
        }

        /**
         * Stored and exposed by the client's getUserVerificationLevel; it stays 0 if never set.
         */
        public ProveAuthBuilder withUserVerificationLevel(int userVerificationLevel) {
            this.userVerificationLevel = userVerificationLevel;
            return this;
        }

        public ProveAuthBuilder withInstantLinkFallback(ResultMarker instantLinkStartStep, @Nullable AuthMarker instantLinkRetryStep) {
            return this;
        }

        public ProveAuthBuilder withOtpFallback(FallbackStep otpStartStep, OtpMarker otpFinishStep) {
            return this;
        }
    } // end of builder
}
