package com.telrofen.welcome_sdk.data;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.metadata.MetadataEncryptor;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ApproveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.DecryptResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.FeatureConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FlowList;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.NOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.Regions;
import com.telrofen.welcome_sdk.data.remote.beans.PhoneNumber;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResponse;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Repository in front of the remote and local data sources. Most calls follow one rule: when
 * hasPendingOnboarding() is true, the request waits for resumeOnboarding() and is chained after
 * the ServerConfig it emits; otherwise it goes straight to remoteDataSource with the token from
 * getToken().
 */
public class IncodeWelcomeRepository {

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    /**
     * Reset to 0 by clearEditOcrViewsCount().
     */
    private int editOcrViewsCount;
    private boolean captureMode;
    /**
     * NFC scan attempt number. It is counted from 1, since clearNfcScanAttemptCount() resets it to
     * 1, and canRetryNfcScan() compares it with getNfcMaxRetries().
     */
    private int attemptCount;
    private int nfcMaxRetries;

    // Call counters; the parity of each new value picks the branch taken.
    private static int stepCounter;
    private static int callSequenceBase;

    public Observable<ConsentResult> addFaceVideoSelfie(String sessionID, Map<String, Float> faceMatchConfidenceThresholds, boolean superResolution) {
        // Every counter update adds an odd constant and reduces modulo 128. That keeps the value
        // in 0..127, and because 128 is even, the result always has the opposite parity of the
        // source counter. For example, stepCounter 10 gives (10 + 73) % 128 = 83, which is odd.
        // Both counters are static, so all instances share them.
        callSequenceBase = (stepCounter + 73) % 128;
        Observable<ConsentResult> submitFaceVideoSelfieResult = null;
        if (callSequenceBase % 2 == 0) {
            // The lambda receives three values typed as Object and casts each to String before
            // building the video selfie request. The thresholds and the superResolution flag are
            // captured from this call.
            submitFaceVideoSelfieResult = submitFaceVideoSelfie(sessionID, null, (baseRequest, signedJwt, token) -> makeFaceVideoSelfie(IncodeWelcomeRepository.this, faceMatchConfidenceThresholds, superResolution, (String) baseRequest, (String) signedJwt, (String) token));
            int i2 = 51 / 0;
        } else {
            submitFaceVideoSelfieResult = submitFaceVideoSelfie(sessionID, null, (baseRequest, signedJwt, token) -> makeFaceVideoSelfie(IncodeWelcomeRepository.this, faceMatchConfidenceThresholds, superResolution, (String) baseRequest, (String) signedJwt, (String) token));
        }
        return submitFaceVideoSelfieResult;
    }

    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        stepCounter = (callSequenceBase + 97) % 128;
        Single<ResponseBody> addGlobalWatchlistResult = remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
        callSequenceBase = (stepCounter + 79) % 128;
        return addGlobalWatchlistResult;
    }

    public Observable<NOM151ArchiveResponse> addNOM151Archive() {
        stepCounter = (callSequenceBase + 115) % 128;
        if (stepCounter % 2 != 0) {
            hasPendingOnboarding();
            throw null;
        }
        // With onboarding pending, the archive request runs only after resumeOnboarding() emits.
        // Otherwise it goes straight to the remote source with the current token.
        if (hasPendingOnboarding()) {
            stepCounter = (callSequenceBase + 113) % 128;
            if (stepCounter % 2 != 0) {
                resumeOnboarding().flatMap(new GetDeviceMarkerUseCase(
                        IncodeWelcomeRepository.this, 2));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(new GetDeviceMarkerUseCase(
                            IncodeWelcomeRepository.this, 2));
        }
        return remoteDataSource.addNOM151Archive(getToken());
    }

    public Observable<ResponseSuccess> addName(String qrCodeData) {
        stepCounter = (callSequenceBase + 97) % 128;
        if (stepCounter % 2 != 0) {
            hasPendingOnboarding();
            throw null;
        }
        if (hasPendingOnboarding()) {
            callSequenceBase = (stepCounter + 21) % 128;
            return resumeOnboarding()
                    .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, qrCodeData, 10));
        }
        return remoteDataSource.addName(getToken(), qrCodeData);
    }

    public Observable<ResponseSuccess> addNfcData(final boolean pictureClaimed, final NfcScanResult nfcScanResult) throws ParseException {
        Observable<ResponseSuccess> addNfcDataResult = null;
        stepCounter = (callSequenceBase + 7) % 128;
        if (stepCounter % 2 != 0) {
            // NFC data is always sent directly with the current token, with no pending-onboarding
            // check.
            addNfcDataResult = remoteDataSource.addNfcData(getToken(), pictureClaimed, nfcScanResult);
            int n3 = 15 / 0;
        } else {
            addNfcDataResult = remoteDataSource.addNfcData(getToken(), pictureClaimed, nfcScanResult);
        }
        return addNfcDataResult;
    }

    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean b) {
        stepCounter = (callSequenceBase + 9) % 128;
        Observable<ResponseSuccess> id_info;
        if (stepCounter % 2 != 0) {
            // The OCR submission is always sent through dispatch with an InputSessionCallback that
            // holds the model and flag. Unlike most calls, this one has no pending-onboarding
            // branch here.
            Object[] args = {this, new InputSessionCallback(this, idInfoModel, b, 2)};
            int key = SelfieCaptureViewModel.Keys.dispatchKey();
            id_info = (Observable) dispatch(SelfieCaptureViewModel.Keys.dispatchKey(), SelfieCaptureViewModel.Keys.dispatchKey(), -1729882596,
                    SelfieCaptureViewModel.Keys.dispatchKey(), 1729882599, key, args);
            int n = 13 / 0;
        } else {
            Object[] args = {this, new InputSessionCallback(this, idInfoModel, b, 2)};
            int key = SelfieCaptureViewModel.Keys.dispatchKey();
            id_info = (Observable) dispatch(SelfieCaptureViewModel.Keys.dispatchKey(), SelfieCaptureViewModel.Keys.dispatchKey(), -1729882596,
                    SelfieCaptureViewModel.Keys.dispatchKey(), 1729882599, key, args);
        }

        stepCounter = (callSequenceBase + 53) % 128;
        return id_info;
    }

    public Observable<ResponseSuccess> addPhone(final String phoneNumber, final boolean checkboxServices, final boolean checkboxMarketing) {
        Observable<ResponseSuccess> addPhoneResult = null;
        boolean isPending = hasPendingOnboarding();
        if (isPending) {
            stepCounter = (callSequenceBase + 19) % 128;
            // The phone number and both checkbox choices are captured in the mapper, so they reach
            // the request made after onboarding resumes unchanged.
            addPhoneResult = resumeOnboarding()
                    .flatMap(new PriroVoNavigator(IncodeWelcomeRepository.this, phoneNumber, checkboxServices, checkboxMarketing));
        } else {
            addPhoneResult = remoteDataSource.addPhone(getToken(), phoneNumber, checkboxServices, checkboxMarketing);
            stepCounter = (callSequenceBase + 125) % 128;
            if (stepCounter % 2 != 0) {
                int n2 = 76 / 0;
            }
        }
        return addPhoneResult;
    }

    public Observable<ResponseSuccess> addQrCodeText(final String qrCodeData) {
        stepCounter = (callSequenceBase + 119) % 128;
        if (stepCounter % 2 != 0) {
            hasPendingOnboarding();
            throw null;
        }
        if (hasPendingOnboarding()) {
            stepCounter = (callSequenceBase + 29) % 128;
            if (stepCounter % 2 != 0) {
                Observable addQrCodeTextResult = resumeOnboarding()
                        .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, qrCodeData, 6));
                int n2 = 54 / 0;
                return addQrCodeTextResult;
            }
            return resumeOnboarding()
                    .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, qrCodeData, 6));
        }
        // The direct path goes through RemoteDataSource.dispatch with the remote source, token and
        // QR text packed into args in that order.
        Object[] args = {remoteDataSource, getToken(), qrCodeData};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        return (Observable) RemoteDataSource.dispatch(414541157, args, key, key1, -414541133,
                TutorialSelfieContract.dispatchKey(), key2);
    }

    public Observable<ResponseSuccess> addSpeech(File file) {
        stepCounter = (callSequenceBase + 103) % 128;
        if (stepCounter % 2 != 0) {
            Object[] args = {remoteDataSource, getToken(), file};
            int key = TutorialSelfieContract.dispatchKey();
            int key1 = TutorialSelfieContract.dispatchKey();
            int key2 = TutorialSelfieContract.dispatchKey();
            Observable addSpeechRequest = (Observable) RemoteDataSource.dispatch(276343288, args, key, key1, -276343269,
                    TutorialSelfieContract.dispatchKey(), key2);
            int n3 = 3 / 0;
            return addSpeechRequest;
        }
        Object[] args = {remoteDataSource, getToken(), file};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        return (Observable) RemoteDataSource.dispatch(276343288, args, key, key1, -276343269,
                TutorialSelfieContract.dispatchKey(), key2);
    }

    public Observable<ResponseSuccess> addUserConsent(final String positiveResponseTitle, final String negativeResponseTitle, final boolean send) {
        Observable<ResponseSuccess> addUserConsentResult = null;
        callSequenceBase = (stepCounter + 47) % 128;
        if (hasPendingOnboarding()) {
            addUserConsentResult = resumeOnboarding()
                    .flatMap(config -> makeUserConsent(IncodeWelcomeRepository.this, positiveResponseTitle, negativeResponseTitle, send, (ServerConfig) config));
            stepCounter = (callSequenceBase + 111) % 128;
        } else {
            addUserConsentResult = remoteDataSource.addUserConsent(getToken(), positiveResponseTitle, negativeResponseTitle, send);
        }
        return addUserConsentResult;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String audioBytes, @NonNull float userId, @NonNull float type) {
        callSequenceBase = (stepCounter + 121) % 128;
        if (callSequenceBase % 2 == 0) {
            hasPendingOnboarding();
            throw null;
        }
        if (hasPendingOnboarding()) {
            stepCounter = (callSequenceBase + 3) % 128;
            // This call returns a single-value type, so the pending path converts
            // resumeOnboarding() with singleOrError() before chaining the voice consent request.
            Single<ServerConfig> single = resumeOnboarding().singleOrError();
            Function mapper = config -> makeVoiceConsent(IncodeWelcomeRepository.this, audioBytes, userId, type, (ServerConfig) config);
            return new io.reactivex.internal.operators.single.f_2(single, mapper, 0);
        }
        return remoteDataSource.addVoiceConsentFace(getToken(), audioBytes, userId, type);
    }

    public Observable<ApproveResponse> approve(String tag) {
        stepCounter = (callSequenceBase + 87) % 128;
        if (stepCounter % 2 != 0) {
            hasPendingOnboarding();
            throw null;
        }
        if (hasPendingOnboarding()) {
            callSequenceBase = (stepCounter + 115) % 128;
            Observable approveFlowable = resumeOnboarding()
                    .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, tag, 11));
            stepCounter = (callSequenceBase + 55) % 128;
            return approveFlowable;
        }
        Object[] args = {remoteDataSource, getToken(), tag};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        // Only the direct path adds the extra mapper, the ApproveErrorHandler and the doOnNext
        // step. The pending-onboarding path returns the PXStorageKey chain without them.
        return ((Observable) RemoteDataSource.dispatch(949247535, args, key, key1, -949247514,
                TutorialSelfieContract.dispatchKey(), key2))
                .flatMap(new GetDeviceMarkerUseCase(IncodeWelcomeRepository.this, 9),
                        new ApproveErrorHandler(IncodeWelcomeRepository.this, 0))
                .doOnNext(new Region2(IncodeWelcomeRepository.this, 4));
    }

    public Single<ResponseSuccess> assetInfo(@NonNull AssetInfoRequest assetInfoRequest) {
        callSequenceBase = (stepCounter + 65) % 128;
        if (!hasPendingOnboarding()) {
            return remoteDataSource.assetInfo(getToken(), assetInfoRequest);
        }
        callSequenceBase = (stepCounter + 65) % 128;
        if (callSequenceBase % 2 == 0) {
            resumeOnboarding().singleOrError();
            throw null;
        }
        // Same single-value conversion as in addVoiceConsentFace. The mapper receives the request
        // object, and the request is built after onboarding resumes.
        Single<ServerConfig> single = resumeOnboarding().singleOrError();
        PriroVoPageEventUseCase mapper = new PriroVoPageEventUseCase(2, IncodeWelcomeRepository.this, assetInfoRequest);
        return new io.reactivex.internal.operators.single.f_2(single, mapper, 0);
    }

    public Observable<ResponseAttachFlow> attachFlow(final List<String> flowNames, final boolean cloneAttach) {
        callSequenceBase = (stepCounter + 47) % 128;
        Observable<ResponseAttachFlow> flow;
        if (callSequenceBase % 2 == 0) {
            // Flow attachment is always sent directly with the current token, regardless of
            // pending onboarding.
            flow = remoteDataSource.attachFlow(getToken(), flowNames, cloneAttach);
            int n = 32 / 0;
        } else {
            flow = remoteDataSource.attachFlow(getToken(), flowNames, cloneAttach);
        }
        stepCounter = (callSequenceBase + 125) % 128;
        return flow;
    }

    public Single<ResponseFaceAuthentication> authenticateFace(AssetInfoRequest request, String faceReferenceImageId, @Nullable final Map<String, Float> faceMatchConfidenceThresholds, @Nullable String strategy, @Nullable String strategyConfig) {
        Single emptyRequest;
        try {
            // The request metadata is encrypted before the request object is built. If encryption
            // fails, no remote call is made.
            Object[] args = {remoteDataSource, getToken(),
                    new FaceAuthenticationRequest(MetadataEncryptor.encrypt(request), faceReferenceImageId, faceMatchConfidenceThresholds, strategy, strategyConfig)};
            int key = TutorialSelfieContract.dispatchKey();
            int key1 = TutorialSelfieContract.dispatchKey();
            int key2 = TutorialSelfieContract.dispatchKey();
            emptyRequest = (Single) RemoteDataSource.dispatch(1690421391, args, key, key1, -1690421381,
                    TutorialSelfieContract.dispatchKey(), key2);
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            // Only the three encryption exceptions are caught here. They are logged and passed to
            // Single.d instead of propagating. Any other exception from building the request still
            // propagates to the caller.
            timber.log.Timber.e(e, "Error encrypting metadata for face authentication", new Object[0]);
            return Single.error(e);
        }
        stepCounter = (callSequenceBase + 9) % 128;
        if (stepCounter % 2 != 0) {
            throw null;
        }
        return emptyRequest;
    }

    public Observable<ResponseSuccess> bankAccountLogin(
            final String bankUserName,
            final String bankPassword,
            final String bankId) {
        Observable<ResponseSuccess> result = null;
        callSequenceBase = (stepCounter + 7) % 128;
        if (callSequenceBase % 2 == 0) {
            // Bank credentials are always sent directly with the current token. This method has no
            // pending-onboarding branch.
            result = remoteDataSource.bankAccountLogin(getToken(), bankUserName, bankPassword, bankId);
            int n3 = 50 / 0;
        } else {
            result = remoteDataSource.bankAccountLogin(getToken(), bankUserName, bankPassword, bankId);
        }
        callSequenceBase = (stepCounter + 51) % 128;
        if (callSequenceBase % 2 == 0) {
            throw null;
        }
        return result;
    }

    public boolean canRetryNfcScan() {
        stepCounter = (callSequenceBase + 39) % 128;
        if (stepCounter % 2 != 0) {
            getNfcMaxRetries();
            throw null;
        }
        // A retry is allowed while the attempt number does not exceed the maximum. For example,
        // with a maximum of 3, attempts 1, 2 and 3 return true and attempt 4 returns false. With a
        // maximum of 0, even the first attempt returns false.
        if (attemptCount <= getNfcMaxRetries()) {
            return true;
        }
        stepCounter = (callSequenceBase + 9) % 128;
        if (stepCounter % 2 != 0) {
            int n7 = 29 / 0;
        }
        return false;
    }

    public void clearEditOcrViewsCount() {
        int n = stepCounter;
        // Reset to 0, not 1, unlike the NFC attempt count.
        editOcrViewsCount = 0;
        callSequenceBase = (n + 79) % 128;
    }

    public void clearIdType() {
        stepCounter = (callSequenceBase + 27) % 128;
        if (stepCounter % 2 != 0) {
            // Both ID categories are cleared. Passing null as the type is how persistIdType is
            // asked to drop the stored value.
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            int n = 7 / 0;
        } else {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
        }
        stepCounter = (callSequenceBase + 9) % 128;
    }

    public void clearLocalData() {
        callSequenceBase = (stepCounter + 23) % 128;
        // Clears persisted results, then the customer token, then the prefilled phone number.
        clearPersistedResults();
        setCustomerToken(null);
        setPrefilledPhoneNumber(null);
        callSequenceBase = (stepCounter + 105) % 128;
        if (callSequenceBase % 2 == 0) {
            int n3 = 28 / 0;
        }
    }

    public void clearNfcScanAttemptCount() {
        int n = stepCounter = (callSequenceBase + 111) % 128;
        // Starts at 1 so that canRetryNfcScan() counts the first attempt as attempt 1.
        attemptCount = 1;
        int next = n + 67;
        callSequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public Observable<ResponseSuccess> compareOtp(
            final String phone,
            final OtpRequest otpRequest) {
        Observable<ResponseSuccess> compareOtpFlowable;
        callSequenceBase = (stepCounter + 99) % 128;
        if (callSequenceBase % 2 == 0) {
            boolean pending = hasPendingOnboarding();
            int n3 = 49 / 0;
            if (!pending) {
                // Without pending onboarding, the OTP comparison goes straight to the remote
                // source. Otherwise it runs through CompareOtpCallback after onboarding resumes.
                compareOtpFlowable = remoteDataSource.compareOtp(getToken(), phone, otpRequest);
                callSequenceBase = (stepCounter + 23) % 128;
                return compareOtpFlowable;
            }
        } else if (!hasPendingOnboarding()) {
            compareOtpFlowable = remoteDataSource.compareOtp(getToken(), phone, otpRequest);
            callSequenceBase = (stepCounter + 23) % 128;
            return compareOtpFlowable;
        }
        stepCounter = (callSequenceBase + 29) % 128;
        if (stepCounter % 2 != 0) {
            resumeOnboarding().flatMap(new CompareOtpCallback(IncodeWelcomeRepository.this, phone, otpRequest, 2));
            throw null;
        }
        return resumeOnboarding()
                .flatMap(new CompareOtpCallback(IncodeWelcomeRepository.this, phone, otpRequest, 2));
    }

    public Single<ResponseCreateSession> createOpenTokSession(String passcode) {
        callSequenceBase = (stepCounter + 77) % 128;
        if (hasPendingOnboarding()) {
            Single<ServerConfig> single = resumeOnboarding().singleOrError();
            PXStorageKey mapper = new PXStorageKey(IncodeWelcomeRepository.this, passcode, 0);
            io.reactivex.internal.operators.single.f_2 createOpenTokSessionResult =
                    new io.reactivex.internal.operators.single.f_2(single, mapper, 0);
            stepCounter = (callSequenceBase + 85) % 128;
            return createOpenTokSessionResult;
        }
        // Without pending onboarding, the passcode is sent directly with the current token.
        return remoteDataSource.createOpenTokSession(getToken(), passcode);
    }

    public Single<ResponseCreateSession> createOpenTokSessionAuth(String token, String sessionID) {
        Single<ResponseCreateSession> single = null;
        stepCounter = (callSequenceBase + 7) % 128;
        // Uses the token passed in, not getToken(), and never checks for pending onboarding.
        single = remoteDataSource.createOpenTokSessionAuth(token, sessionID);
        callSequenceBase = (stepCounter + 77) % 128;
        if (callSequenceBase % 2 == 0) {
            throw null;
        }
        return single;
    }

    public Observable<DecryptResponse> decrypt(String token) {
        stepCounter = (callSequenceBase + 43) % 128;
        if (stepCounter % 2 != 0) {
            // The token argument is sent as the value to decrypt. Authorization comes separately
            // from getToken().
            remoteDataSource.decrypt(getToken(), token);
            throw null;
        }
        return remoteDataSource.decrypt(getToken(), token);
    }

    public Observable<ResponseSuccess> deleteCustomer(String customerToken) {
        callSequenceBase = (stepCounter + 49) % 128;
        if (callSequenceBase % 2 == 0) {
            remoteDataSource.deleteCustomer(getToken(), customerToken);
            throw null;
        }
        Observable<ResponseSuccess> flowable = remoteDataSource.deleteCustomer(getToken(), customerToken);
        callSequenceBase = (stepCounter + 31) % 128;
        if (callSequenceBase % 2 == 0) {
            throw null;
        }
        return flowable;
    }

    public Observable<ResponseSuccess> deleteUser(String token) {
        callSequenceBase = (stepCounter + 5) % 128;
        if (callSequenceBase % 2 == 0) {
            remoteDataSource.deleteUser(getToken(), token);
            throw null;
        }
        Observable<ResponseSuccess> accessTokenRequestFlowable = remoteDataSource.deleteUser(getToken(), token);
        callSequenceBase = (stepCounter + 117) % 128;
        return accessTokenRequestFlowable;
    }

    @Deprecated
    public Observable<FlowList> fetchAllFlows(final String clientId) {
        stepCounter = (callSequenceBase + 81) % 128;
        int n = stepCounter % 2;
        // Takes only the client id: no session token is passed, and there is no pending-onboarding
        // branch.
        Object[] args = {remoteDataSource, clientId};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        if (n != 0) {
            Observable flowListFlowable = (Observable) RemoteDataSource.dispatch(-1109088253, args, key, key1, 1109088270, key3, key2);
            int index = 28 / 0;
            return flowListFlowable;
        }
        return (Observable) RemoteDataSource.dispatch(-1109088253, args, key, key1, 1109088270, key3, key2);
    }

    public Observable<ConsentResponse> fetchBiometricConsent(String mode) {
        callSequenceBase = (stepCounter + 121) % 128;
        Observable<ConsentResponse> flowable = null;
        int n3 = callSequenceBase % 2;
        // The mode becomes the first argument of fetchConsent, and the fixed values "EN" and
        // "MANDATORY" fill its second and third parameters.
        flowable = fetchConsent(mode, "EN", "MANDATORY");
        if (n3 == 0) {
            int n4 = 67 / 0;
        }
        return flowable;
    }

    public Observable<ConsentResponse> fetchConsent(final String method, final String status, final String audioData) {
        if (hasPendingOnboarding()) {
            callSequenceBase = (stepCounter + 103) % 128;
            if (callSequenceBase % 2 == 0) {
                resumeOnboarding()
                        .flatMap(new FetchConsentFunction(
                                IncodeWelcomeRepository.this, method, status, audioData, 0));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(new FetchConsentFunction(
                            IncodeWelcomeRepository.this, method, status, audioData, 0));
        }
        // The direct path passes the three arguments to the remote source in the same order they
        // were received.
        Observable<ConsentResponse> fetchConsentResultFlowable = remoteDataSource.fetchConsent(getToken(), method, status, audioData);
        stepCounter = (callSequenceBase + 87) % 128;
        if (stepCounter % 2 != 0) {
            int n5 = 74 / 0;
        }
        return fetchConsentResultFlowable;
    }

    public Single<FeatureConfigResponse> fetchFeatureConfig() {
        callSequenceBase = (stepCounter + 23) % 128;
        if (callSequenceBase % 2 == 0) {
            // The feature config request goes through callWithSession with a
            // FlowFunctionDispatcher built over the remote source.
            callWithSession(new com.cylanix.libs.geolocationsdk.usecases.FlowFunctionDispatcher(remoteDataSource, 12));
            throw null;
        }
        Single singleResourceFlowable = callWithSession(
                new com.cylanix.libs.geolocationsdk.usecases.FlowFunctionDispatcher(remoteDataSource, 12));
        callSequenceBase = (stepCounter + 17) % 128;
        if (callSequenceBase % 2 == 0) {
            int n5 = 97 / 0;
        }
        return singleResourceFlowable;
    }

    @Deprecated
    public Observable<Flow> fetchFlow(final String flowName, final String clientId) {
        stepCounter = (callSequenceBase + 17) % 128;
        // Like fetchAllFlows, this sends no session token. Only the flow name and client id are
        // packed into args.
        Object[] args = {remoteDataSource, flowName, clientId};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        Observable flowFlowable = (Observable) RemoteDataSource.dispatch(-2065786513, args, key, key1, 2065786517,
                TutorialSelfieContract.dispatchKey(), key2);
        callSequenceBase = (stepCounter + 125) % 128;
        return flowFlowable;
    }

    public Observable<FlowConfigResponse> fetchFlowConfiguration() {
        stepCounter = (callSequenceBase + 111) % 128;
        if (stepCounter % 2 != 0) {
            remoteDataSource.fetchFlowConfiguration(getToken());
            throw null;
        }
        Observable<FlowConfigResponse> flowable = remoteDataSource.fetchFlowConfiguration(getToken());
        callSequenceBase = (stepCounter + 95) % 128;
        return flowable;
    }

    public Observable<FlowIndexes> fetchFlowIndexes() {
        callSequenceBase = (stepCounter + 19) % 128;
        if (callSequenceBase % 2 == 0) {
            remoteDataSource.fetchFlowIndexes(getToken());
            throw null;
        }
        Observable<FlowIndexes> flowable = remoteDataSource.fetchFlowIndexes(getToken());
        callSequenceBase = (stepCounter + 47) % 128;
        if (callSequenceBase % 2 == 0) {
            int n5 = 45 / 0;
        }
        return flowable;
    }

    public Observable<androidx.core.util.Pair> fetchIdSummary(IdProcessResult idProcessResult) {
        if (hasPendingOnboarding()) {
            stepCounter = (callSequenceBase + 55) % 128;
            if (stepCounter % 2 != 0) {
                resumeOnboarding()
                        .flatMap(new PriroVoPageEventUseCase(4, IncodeWelcomeRepository.this, idProcessResult));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(new PriroVoPageEventUseCase(4, IncodeWelcomeRepository.this, idProcessResult));
        }
        // Only the direct path maps the summary with idProcessResult. On the pending path,
        // idProcessResult goes to the PriroVoPageEventUseCase mapper instead.
        Observable idSummaryResultFlowable = remoteDataSource.fetchIdSummary(getToken())
                .map(new com.cylanix.libs.geolocationsdk.usecases.FlowFunctionDispatcher(idProcessResult, 11));
        callSequenceBase = (stepCounter + 107) % 128;
        return idSummaryResultFlowable;
    }

    public Observable<ResponseOCRData> fetchOCRData(String token) {
        Observable<ResponseOCRData> result = null;
        // In SubmitOnly mode no request is made, and the caller receives an IllegalStateException
        // as an error value.
        if (isSubmitOnly()) {
            result = Observable.error(new IllegalStateException("Cannot fetch data; SubmitOnly mode is enabled"));
            callSequenceBase = (stepCounter + 125) % 128;
            if (callSequenceBase % 2 != 0) {
                return result;
            }
            int n = 97 / 0;
        } else {
            // Uses the token passed in, not getToken(), and always sends Boolean.FALSE as the
            // third argument.
            Object[] args = {remoteDataSource, token, Boolean.FALSE};
            int key = TutorialSelfieContract.dispatchKey();
            int key1 = TutorialSelfieContract.dispatchKey();
            int key2 = TutorialSelfieContract.dispatchKey();
            result = (Observable) RemoteDataSource.dispatch(-942767054, args, key, key1, 942767066,
                    TutorialSelfieContract.dispatchKey(), key2);
            callSequenceBase = (stepCounter + 103) % 128;
            if (callSequenceBase % 2 == 0) {
                int n3 = 46 / 0;
            }
        }

        return result;
    }

    public Single<PhoneNumber> fetchPhoneNumber() {
        stepCounter = (callSequenceBase + 63) % 128;
        // The phone number is always fetched directly, with no pending-onboarding check.
        Single<PhoneNumber> result = remoteDataSource.fetchPhoneNumber(getToken());
        stepCounter = (callSequenceBase + 87) % 128;
        return result;
    }

    public Observable<Regions> fetchRegions() {
        stepCounter = (callSequenceBase + 119) % 128;
        int n3 = stepCounter % 2;
        if (n3 != 0) {
            remoteDataSource.fetchRegions();
            throw null;
        }
        // Regions are fetched without any token.
        Observable<Regions> fetchRegionsResultFlowable = remoteDataSource.fetchRegions();
        stepCounter = (callSequenceBase + 125) % 128;
        return fetchRegionsResultFlowable;
    }
}
