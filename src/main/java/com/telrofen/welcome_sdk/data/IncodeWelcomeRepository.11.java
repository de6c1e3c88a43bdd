package com.telrofen.welcome_sdk.data;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SdkUtils;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttempt;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddBarcode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieCompare;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseImportRecordings;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Manages the SDK data. It holds a reference to the user's information and to the remote and
 * local data sources.
 */
public class IncodeWelcomeRepository {
    /**
     * Both counters start at 0, and every write stores a non-negative sum taken modulo 128. So
     * they stay within 0 to 127 and the additions cannot overflow; for example, (120 + 67) % 128 =
     * 59. They are static, so all instances of the repository share them.
     */
    private static int failNumber;
    private static int flowDepth;

    /**
     * Sets whether the video streaming dependency is available.
     */
    public void setVideoStreamingDependencyAvailable(boolean available) {
        int next = failNumber = (flowDepth + 67) % 128;
        this.videoStreamingAvailable = available;
        int after = next + 59;
        flowDepth = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the path of the models and libraries.
     *
     * @param path Path for the models and libraries.
     */
    public void setModelAndLibsPath(final String path) {
        int next = failNumber + 111;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setModelAndLibsPath(path);
            throw null;
        }
        localDataSource.setModelAndLibsPath(path);
        failNumber = (flowDepth + 71) % 128;
    }

    /**
     * Sets the optIn support boolean
     *
     * @param optInEnabled Express if interview support the opt-in.
     */
    public void setOptInEnabled(boolean optInEnabled) {
        int current = flowDepth;
        this.optInEnabled = optInEnabled;
        failNumber = (current + 49) % 128;
    }

    /**
     * Sets the optIn companyName filled
     *
     * @param optInCompanyName the company name.
     */
    public void setOptInCompanyName(String optInCompanyName) {
        int current = failNumber;
        int next = current + 7;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            this.optInCompanyName = optInCompanyName;
            int trap = 75 / 0;
        } else {
            this.optInCompanyName = optInCompanyName;
        }
        current += 31;
        flowDepth = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the NFC extended tutorials boolean
     */
    public void setNfcExtendedTutorialsShown(boolean nfcExtendedTutorialsShown) {
        int next = failNumber + 33;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            this.nfcExtendedTutorialsShown = nfcExtendedTutorialsShown;
            throw null;
        }
        this.nfcExtendedTutorialsShown = nfcExtendedTutorialsShown;
    }

    /**
     * Sets the NFC ID tutorial boolean
     */
    public void setNfcIdTutorialsShown(boolean nfcIdTutorialsShown) {
        int next = flowDepth + 85;
        int reduced = next % 128;
        failNumber = reduced;
        if (next % 2 != 0) {
            this.nfcIdTutorialsShown = nfcIdTutorialsShown;
            throw null;
        }
        this.nfcIdTutorialsShown = nfcIdTutorialsShown;
        reduced += 63;
        flowDepth = reduced % 128;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int current = failNumber;
        this.skipGlareBackId = skipGlareBackId;
        flowDepth = (current + 31) % 128;
    }

    /**
     * Sets the interview id needed to make requests related to the current interview.
     *
     * @param interviewId interview id.
     */
    public void setInterviewId(String interviewId) {
        // The argument array holds the local data source first and the interview id second.
        int next = failNumber + 87;
        flowDepth = next % 128;
        if (next % 2 != 0) {
            Object[] args = {localDataSource, interviewId};
            int key1 = CameraOverlayContent.dispatchKey();
            int key2 = CameraOverlayContent.dispatchKey();
            int key3 = CameraOverlayContent.dispatchKey();
            // Stored through the local data source's dispatcher.
            LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -2143784056, key3, 2143784081, key1, key2, args);
            failNumber = (flowDepth + 85) % 128;
            return;
        }
        Object[] args = {localDataSource, interviewId};
        int key1 = CameraOverlayContent.dispatchKey();
        int key2 = CameraOverlayContent.dispatchKey();
        int key3 = CameraOverlayContent.dispatchKey();
        LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -2143784056, key3, 2143784081, key1, key2, args);
        throw null;
    }

    /**
     * Sets user collected gender.
     *
     * @param gender gender.
     */
    public void setGender(String gender) {
        failNumber = (flowDepth + 93) % 128;
        localDataSource.setGender(gender);
        failNumber = (flowDepth + 49) % 128;
    }

    public void setGivenNameMrz(String name) {
        int next = failNumber + 59;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setGivenNameMrz(name);
            int trap = 98 / 0;
            return;
        }
        localDataSource.setGivenNameMrz(name);
    }

    public void setHouseNumber(String number) {
        int next = flowDepth + 35;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setHouseNumber(number);
            throw null;
        }
        localDataSource.setHouseNumber(number);
    }

    /**
     * Sets user collected id cic.
     *
     * @param id id cic.
     */
    public void setIdCic(String id) {
        failNumber = (flowDepth + 85) % 128;
        localDataSource.setIdCic(id);
        int next = flowDepth + 107;
        failNumber = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets user collected interview code.
     *
     * @param interviewCode interview code.
     */
    public void setInterviewCode(String interviewCode) {
        failNumber = (flowDepth + 111) % 128;
        localDataSource.setInterviewCode(interviewCode);
        int next = failNumber + 75;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the interview session id.
     *
     * @param interviewSessionId Session id.
     */
    public void setInterviewSessionId(String interviewSessionId) {
        failNumber = (flowDepth + 7) % 128;
        localDataSource.setInterviewSessionId(interviewSessionId);
        flowDepth = (failNumber + 91) % 128;
    }

    public void setInterviewToken(String interviewToken) {
        int next = failNumber + 5;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setInterviewToken(interviewToken);
            int trap = 70 / 0;
            return;
        }
        localDataSource.setInterviewToken(interviewToken);
    }

    /**
     * Sets user collected issuing country.
     *
     * @param issuingCountry issuing country.
     */
    public void setIssuingCountry(String issuingCountry) {
        flowDepth = (failNumber + 31) % 128;
        // The argument array holds the local data source first and the issuing country second.
        Object[] args = {localDataSource, issuingCountry};
        int key1 = CameraOverlayContent.dispatchKey();
        int key2 = CameraOverlayContent.dispatchKey();
        int key3 = CameraOverlayContent.dispatchKey();
        // Stored through the local data source's dispatcher.
        LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -832077619, key3, 832077637, key1, key2, args);
        int next = failNumber + 97;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets selected language for the interview.
     *
     * @param language interview language.
     */
    public void setLanguage(String language) {
        int next = flowDepth + 7;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setLanguage(language);
            int trap = 43 / 0;
            return;
        }
        localDataSource.setLanguage(language);
    }

    /**
     * Sets user collected last name.
     *
     * @param lastName last name.
     */
    public void setLastName(String lastName) {
        int next = flowDepth + 11;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setLastName(lastName);
            throw null;
        }
        localDataSource.setLastName(lastName);
        int after = failNumber + 57;
        flowDepth = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public void setLastNameMrz(String lastName) {
        flowDepth = (failNumber + 113) % 128;
        localDataSource.setLastNameMrz(lastName);
        int next = failNumber + 21;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets whether a manual selfie check is needed.
     *
     * @param manualSelfieCheckNeeded Require manual revision.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean manualSelfieCheckNeeded) {
        // The token passed to the remote call is read when this method runs.
        int next = failNumber + 29;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
            throw null;
        }
        Observable<ResponseSuccess> rv = remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
        int after = flowDepth + 111;
        failNumber = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rv;
    }

    /**
     * Sets whether a manual ID check is needed.
     *
     * @param manualIdCheckNeeded Require manual revision.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean manualIdCheckNeeded) {
        flowDepth = (failNumber + 21) % 128;
        // The argument array holds the remote data source, the current token and the flag, in that
        // order. The token is read now, not when the result is used.
        Object[] args = {remoteDataSource, getToken(), manualIdCheckNeeded};
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        // Sent through the remote data source's dispatcher.
        Observable rv = (Observable) RemoteDataSource.dispatch(492820089, args, key1, key2, -492820073,
                TutorialSelfieContract.dispatchKey(), key3);
        failNumber = (flowDepth + 67) % 128;
        return rv;
    }

    /**
     * Sets user collected middle name.
     *
     * @param middleName middle name.
     */
    public void setMiddleName(String middleName) {
        int next = flowDepth + 97;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setMiddleName(middleName);
            int trap = 71 / 0;
            return;
        }
        localDataSource.setMiddleName(middleName);
    }

    /**
     * Sets user POA city.
     *
     * @param poaCity POA city.
     */
    public void setPoaCity(String poaCity) {
        int next = failNumber + 37;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setPoaCity(poaCity);
            throw null;
        }
        localDataSource.setPoaCity(poaCity);
        failNumber = (flowDepth + 79) % 128;
    }

    /**
     * Sets user postal code.
     *
     * @param poaPostalCode POA postal code.
     */
    public void setPoaPostalCode(String poaPostalCode) {
        int next = flowDepth + 15;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setPoaPostalCode(poaPostalCode);
            throw null;
        }
        localDataSource.setPoaPostalCode(poaPostalCode);
        flowDepth = (failNumber + 9) % 128;
    }

    /**
     * Sets user POA state.
     *
     * @param poaState POA state.
     */
    public void setPoaState(String poaState) {
        flowDepth = (failNumber + 113) % 128;
        localDataSource.setPoaState(poaState);
        int next = failNumber + 101;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets user POA street.
     *
     * @param poaStreet POA street.
     */
    public void setPoaStreet(String poaStreet) {
        failNumber = (flowDepth + 101) % 128;
        localDataSource.setPoaStreet(poaStreet);
        flowDepth = (failNumber + 77) % 128;
    }

    /**
     * Sets user postal code.
     *
     * @param postalCode postal code.
     */
    public void setPostalCode(String postalCode) {
        int next = failNumber + 117;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setPostalCode(postalCode);
            int trap = 83 / 0;
        } else {
            localDataSource.setPostalCode(postalCode);
        }
        int after = failNumber + 21;
        flowDepth = after % 128;
        if (after % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    /**
     * Sets prefilled phone number.
     *
     * @param prefilledPhoneNumber prefilled phone number.
     */
    public void setPrefilledPhoneNumber(String prefilledPhoneNumber) {
        int next = flowDepth + 23;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setPrefilledPhoneNumber(prefilledPhoneNumber);
            throw null;
        }
        localDataSource.setPrefilledPhoneNumber(prefilledPhoneNumber);
    }

    /**
     * Sets user state.
     *
     * @param state state.
     */
    public void setState(String state) {
        int next = flowDepth + 59;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setState(state);
            throw null;
        }
        localDataSource.setState(state);
    }

    /**
     * Sets user collected street.
     *
     * @param street street.
     */
    public void setStreet(String street) {
        failNumber = (flowDepth + 51) % 128;
        localDataSource.setStreet(street);
        flowDepth = (failNumber + 7) % 128;
    }

    /**
     * Sets the token.
     *
     * @param token token.
     */
    public void setToken(String token) {
        int next = failNumber + 13;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setToken(token);
            throw null;
        }
        localDataSource.setToken(token);
        flowDepth = (failNumber + 55) % 128;
    }

    /**
     * Whether the NFC result is returned immediately.
     */
    public boolean shouldReturnNfcResultImmediately() {
        failNumber = (flowDepth + 103) % 128;
        boolean rv = localDataSource.shouldReturnNfcResultImmediately();
        flowDepth = (failNumber + 119) % 128;
        return rv;
    }

    /**
     * Check if interview support extended NFC tutorials
     */
    public boolean shouldShowExtendedNfcTutorials() {
        int next = failNumber = (flowDepth + 35) % 128;
        boolean rv = showExtendedNfcTutorials;
        flowDepth = (next + 37) % 128;
        return rv;
    }

    /**
     * Whether the NFC need help button is shown.
     */
    public boolean shouldShowNfcNeedHelpButton() {
        // Returns captureMode, which only showNfcNeedHelpButton writes. It stays false until that
        // method is called.
        int next = flowDepth + 67;
        failNumber = next % 128;
        int parity = next % 2;
        boolean rv = captureMode;
        if (parity != 0) {
            int trap = 69 / 0;
        }
        return rv;
    }

    /**
     * With no persisted barcode response the answer is false, so ID processing is not skipped.
     * Otherwise it is skipped exactly when the response says processing is not needed.
     */
    public boolean shouldSkipProcessIdAfterBarcode() {
        ResponseAddBarcode response = getPersistedBarcodeResponse();
        if (response == null) {
            int next = (failNumber = (flowDepth + 41) % 128) + 13;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                int trap = 75 / 0;
            }
            return false;
        }
        return !response.isProcessIdNeeded();
    }

    /**
     * The flag is kept in captureMode, the same field shouldShowNfcNeedHelpButton reads.
     */
    public void showNfcNeedHelpButton(boolean show) {
        int next = flowDepth + 3;
        failNumber = next % 128;
        if (next % 2 != 0) {
            captureMode = show;
            int trap = 34 / 0;
            return;
        }
        captureMode = show;
    }

    /**
     * When onboarding must be resumed, the consent data goes into RepositoryObjectFunction on the
     * resumed onboarding instead of the direct remote call below. Both paths carry the same
     * ConsentInfo.
     */
    public Single<ResponseSuccess> signCombinedConsent(ConsentInfo data) {
        failNumber = (flowDepth + 121) % 128;
        if (needsOnboardingResume()) {
            Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
            RepositoryObjectFunction mapper = new RepositoryObjectFunction(1, this, data);
            io.reactivex.internal.operators.single.f_2 result =
                    new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
            int next = flowDepth + 89;
            failNumber = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }
        // The token is read when this method runs, not later, so a token set afterwards does not
        // change this request.
        return remoteDataSource.signCombinedConsent(getToken(), data);
    }

    /**
     * Starts an onboarding.
     */
    public Single<ServerConfig> startOnboarding(
            String interviewCode,
            String timeZone,
            Map<String, String> geolocation,
            String deviceId,
            String region,
            @Nullable String overrideBaseUrl) {

        // overrideBaseUrl may be null and is passed through unchanged. The remote request is
        // wrapped together with a RepositoryConsumer bound to this repository before it is
        // returned.
        failNumber = (flowDepth + 7) % 128;
        Single<ServerConfig> request = remoteDataSource.startOnboarding(
            interviewCode,
            timeZone,
            geolocation,
            deviceId,
            region,
            overrideBaseUrl);
        RepositoryConsumer consumer = new RepositoryConsumer(this, 2);
        io.reactivex.internal.operators.single.e_2 result =
                new io.reactivex.internal.operators.single.e_2(request, consumer, 2);
        int next = flowDepth + 75;
        failNumber = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * When onboarding must be resumed, the analysis request id, track and mode are carried into
     * RepositoryThreeStringFunction. Otherwise they go out at once with the current token.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(
            String analysisRequestId,
            String track,
            String mode) {
        int next = flowDepth + 61;
        failNumber = next % 128;
        if (next % 2 != 0) {
            needsOnboardingResume();
            throw null;
        }
        if (needsOnboardingResume()) {
            Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
            RepositoryThreeStringFunction mapper =
                    new RepositoryThreeStringFunction(this, analysisRequestId, track, mode, 1);
            io.reactivex.internal.operators.single.f_2 result =
                    new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
            int after = flowDepth + 123;
            failNumber = after % 128;
            if (after % 2 != 0) {
                int trap = 66 / 0;
            }
            return result;
        }
        return remoteDataSource.startOpenTokStreamRecording(getToken(), analysisRequestId, track, mode);
    }

    /**
     * Takes the interview token from the caller instead of the stored one. It also makes no
     * onboarding-resume check, unlike startOpenTokStreamRecording.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecordingAuth(
        String interviewToken,
        String analysisRequestId,
        String track,
        String mode) {
        flowDepth = (failNumber + 75) % 128;
        Single<ResponseSuccess> ret = remoteDataSource.startOpenTokStreamRecordingAuth(interviewToken,
                analysisRequestId, track, mode);
        int next = flowDepth + 77;
        failNumber = next % 128;
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
        return ret;
    }

    /**
     * The callback travels with both paths. It goes into RepositoryCallbackFunction when
     * onboarding is resumed, and into RepositoryCallbackConsumer on the direct request.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(
            String analysisRequestId,
            Function0<Unit> callback) {
        flowDepth = (failNumber + 23) % 128;
        if (needsOnboardingResume()) {
            int next = failNumber + 107;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
                RepositoryCallbackFunction mapper =
                        new RepositoryCallbackFunction(this, analysisRequestId, callback, 0);
                io.reactivex.internal.operators.single.f_2 result =
                        new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
                int trap = 75 / 0;
                return result;
            }
            Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
            RepositoryCallbackFunction mapper =
                    new RepositoryCallbackFunction(this, analysisRequestId, callback, 0);
            return new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
        }
        Single<ResponseSuccess> request = remoteDataSource.stopOpenTokStreamRecording(getToken(), analysisRequestId);
        RepositoryCallbackConsumer consumer = new RepositoryCallbackConsumer(1, callback);
        return new io.reactivex.internal.operators.single.e_2(request, consumer, 1);
    }

    /**
     * Uses the caller's interview token and makes no onboarding-resume check. The callback is
     * still attached to the request through RepositoryCallbackConsumer.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(
        String interviewToken,
        String analysisRequestId,
        Function0<Unit> callback) {
        int next = flowDepth + 27;
        failNumber = next % 128;
        int parity = next % 2;
        Single<ResponseSuccess> request = remoteDataSource.stopOpenTokStreamRecordingAuth(interviewToken,
                analysisRequestId);
        io.reactivex.internal.operators.single.e_2 rv;
        if (parity != 0) {
            RepositoryCallbackConsumer consumer = new RepositoryCallbackConsumer(0, callback);
            rv = new io.reactivex.internal.operators.single.e_2(request, consumer, 1);
            int trap = 25 / 0;
        } else {
            RepositoryCallbackConsumer consumer = new RepositoryCallbackConsumer(0, callback);
            rv = new io.reactivex.internal.operators.single.e_2(request, consumer, 1);
        }
        int after = flowDepth + 83;
        failNumber = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rv;
    }

    /**
     * Upload a DynamicForm answers request
     */
    public Single<ResponseSuccess> submitDynamicForm(String formData, String device) {
        // Sends both the current token and the interview id along with the form data and device.
        failNumber = (flowDepth + 5) % 128;
        Single<ResponseSuccess> ret = remoteDataSource
            .submitDynamicForm(getToken(), formData, device, getInterviewId());
        int next = flowDepth + 125;
        failNumber = next % 128;
        if (next % 2 != 0) {
            int trap = 36 / 0;
        }
        return ret;
    }

    public Completable updateFaceLoginAttempt(FaceLoginAttempt faceLoginAttempt) {
        failNumber = (flowDepth + 37) % 128;
        // The argument array holds the local data source first and the login attempt second.
        Object[] args = {localDataSource, faceLoginAttempt};
        int key1 = CameraOverlayContent.dispatchKey();
        int key2 = CameraOverlayContent.dispatchKey();
        int key3 = CameraOverlayContent.dispatchKey();
        // Stored through the local data source's dispatcher.
        Completable ret = (Completable) LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -1590698497, key3,
                1590698519, key1, key2, args);
        flowDepth = (failNumber + 81) % 128;
        return ret;
    }

    public Single<ResponseSuccess> updateLivenessStat(String stat, float withoutAddr, float due,
                                                             float vel, float coloring, FaceProcessingUtils.DetectionData detectionData,
                                                             String additionalInfo, final boolean time, float util,
                                                             SelfieScan.FaceAuthMode authMode) {
        // The session id is taken from SdkUtils when this method runs, not from the local data
        // source. The other values are forwarded in the order received.
        int next = flowDepth + 99;
        failNumber = next % 128;
        if (next % 2 != 0) {
            remoteDataSource.updateLivenessStat(
                SdkUtils.getSessionId(),
                stat, withoutAddr,
                due, vel, coloring, detectionData,
                additionalInfo, time, util, authMode
            );
            throw null;
        }
        Single<ResponseSuccess> ret = remoteDataSource.updateLivenessStat(
            SdkUtils.getSessionId(),
            stat, withoutAddr,
            due, vel, coloring, detectionData,
            additionalInfo, time, util, authMode
        );
        int after = flowDepth + 115;
        failNumber = after % 128;
        if (after % 2 != 0) {
            int trap = 58 / 0;
        }
        return ret;
    }

    public Observable<ResponseBody> uploadExternalScreenshot(
        String filePath,
        File file) {
        int next = flowDepth + 111;
        failNumber = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[0];
            int key = SelfieCaptureViewModel.DispatchKeys.dispatchKey();
            ((Boolean) dispatch(SelfieCaptureViewModel.DispatchKeys.dispatchKey(),
                    SelfieCaptureViewModel.DispatchKeys.dispatchKey(), 560322368,
                    SelfieCaptureViewModel.DispatchKeys.dispatchKey(), -560322360, key, args)).booleanValue();
            throw null;
        }
        Object[] args = new Object[0];
        int key = SelfieCaptureViewModel.DispatchKeys.dispatchKey();
        // When the check passes, an empty body is returned instead of uploading.
        if ((Boolean) dispatch(SelfieCaptureViewModel.DispatchKeys.dispatchKey(),
                SelfieCaptureViewModel.DispatchKeys.dispatchKey(), 560322368,
                SelfieCaptureViewModel.DispatchKeys.dispatchKey(), -560322360, key, args)) {
            // The empty body has zero bytes and no media type; filePath and file are not used on
            // this path.
            return Observable.just(ResponseBody.create(new byte[0], null));
        }
        // The upload array holds the remote data source, the path and the file, in that order.
        Object[] uploadArgs = {remoteDataSource, filePath, file};
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        Observable rv = (Observable) RemoteDataSource.dispatch(1379362999, uploadArgs, key1, key2, -1379362996,
                TutorialSelfieContract.dispatchKey(), key3);
        failNumber = (flowDepth + 93) % 128;
        return rv;
    }

    /**
     * Uploads a recording.
     */
    public Single<ResponseImportRecordings> uploadRecording(
        @NonNull String recordingId,
        @NonNull String token) {
        // The caller's token is passed to RepositoryTwoStringFunction ahead of the recording id;
        // the stored token is not used here.
        int next = flowDepth + 1;
        failNumber = next % 128;
        if (next % 2 != 0) {
            runSingle(new RepositoryTwoStringFunction(this, token, recordingId, 0));
            throw null;
        }
        Single rv = runSingle(new RepositoryTwoStringFunction(this, token, recordingId, 0));
        int after = flowDepth + 35;
        failNumber = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rv;
    }

    /**
     * Uploads a video file.
     */
    public Single<ResponseBody> uploadVideo(String url, File file) {
        // No token or interview id is sent; the target URL and file are forwarded as given.
        int next = failNumber + 41;
        flowDepth = next % 128;
        int parity = next % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (parity == 0) {
            remoteDataSource.uploadVideo(url, file);
            throw null;
        }
        return remoteDataSource.uploadVideo(url, file);
    }

    /**
     * Validate RFC
     */
    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        failNumber = (flowDepth + 97) % 128;
        Single<ResponseValidateRfc> ret = remoteDataSource
            .validateRfc(getToken(), rfc);
        int next = flowDepth + 57;
        failNumber = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return ret;
    }

    /**
     * Uploads a selfie to match with the person in the ID.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseVerifyFace> verifyFace(final String base64Image) {
        // When onboarding must be resumed, the image is carried into RepositoryStringBeanFunction
        // on the resumed onboarding instead of going straight to the remote data source.
        flowDepth = (failNumber + 15) % 128;
        if (needsOnboardingResume()) {
            int next = failNumber + 47;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding().flatMap(new RepositoryStringBeanFunction(this, base64Image, 8));
                throw null;
            }
            return resumeOnboarding().flatMap(new RepositoryStringBeanFunction(this, base64Image, 8));
        }
        // Any exception thrown while building the request is logged and returned as an error
        // value. Callers therefore see the failure through the returned value instead of as a
        // thrown exception. Only this direct path is inside the try; the resume path above is not
        // guarded.
        try {
            return remoteDataSource.verifyFace(getToken(), base64Image, getInterviewId());
        } catch (Exception e) {
            Object[] args = new Object[0];
            ff.e_2.a.e(e, "Couldn't encrypt image", args);
            return Observable.error(e);
        }
    }

    /**
     * Checks if a code entered by a user is valid.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        // The code is checked together with the current token. No onboarding-resume check is made
        // here, unlike verifyFace.
        int next = failNumber + 43;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
            throw null;
        }
        Observable<ResponseSuccess> rv = remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
        flowDepth = (failNumber + 13) % 128;
        return rv;
    }

    /**
     * Uploads the video selfie recorded to compare with selfie on Back ID.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseVideoSelfieCompare> videoSelfieCompareBackId(String base64Image) {
        // A pending onboarding resume runs first, and the image is then handed to
        // RepositoryStringBeanFunction. Otherwise the image goes out directly with the current
        // token.
        if (needsOnboardingResume()) {
            failNumber = (flowDepth + 83) % 128;
            Observable rv = resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Image, 2));
            int next = failNumber + 13;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                int trap = 60 / 0;
            }
            return rv;
        }
        return remoteDataSource.videoSelfieCompareBackId(getToken(), base64Image);
    }

    /**
     * Uploads the video selfie recorded & BackId image for OCR comparison.
     *
     * @return the OCR verdict.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String base64Image) {
        int next = flowDepth + 59;
        failNumber = next % 128;
        if (next % 2 != 0) {
            needsOnboardingResume();
            throw null;
        }
        // Same pattern as the back ID comparison: resume first when needed, otherwise send
        // directly with the current token.
        if (needsOnboardingResume()) {
            return resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Image, 4));
        }
        Observable<ResponseSuccess> rv = remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), base64Image);
        flowDepth = (failNumber + 59) % 128;
        return rv;
    }

    /**
     * Uploads the video selfie recorded to compare with selfie on Front ID.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseVideoSelfieCompare> videoSelfieCompareFrontId(final String base64Image) {
        // When onboarding must be resumed, the image goes into RepositoryStringBeanFunction.
        // Otherwise it is sent directly with the current token.
        if (needsOnboardingResume()) {
            int next = failNumber + 35;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding()
                    .flatMap(new RepositoryStringBeanFunction(this, base64Image, 7));
                throw null;
            }
            return resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Image, 7));
        }
        Observable<ResponseVideoSelfieCompare> rv = remoteDataSource.videoSelfieCompareFrontId(getToken(), base64Image);
        failNumber = (flowDepth + 49) % 128;
        return rv;
    }

    /**
     * Uploads the video selfie recorded & FrontId image for OCR comparison.
     *
     * @return the OCR verdict.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String base64Images) {
        // base64Images is passed as a single string on both paths.
        failNumber = (flowDepth + 5) % 128;
        if (needsOnboardingResume()) {
            int next = flowDepth + 23;
            failNumber = next % 128;
            if (next % 2 != 0) {
                Observable rv = resumeOnboarding()
                    .flatMap(new RepositoryStringBeanFunction(this, base64Images, 1));
                int trap = 96 / 0;
                return rv;
            }
            return resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Images, 1));
        }
        // The argument array holds the remote data source, the current token and the images, in
        // that order.
        Object[] args = {remoteDataSource, getToken(), base64Images};
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        // Sent through the remote data source's dispatcher.
        return (Observable) RemoteDataSource.dispatch(164621375, args, key1, key2, -164621352,
                TutorialSelfieContract.dispatchKey(), key3);
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked or not, leaves
     * this method without the caller declaring it. It never returns normally. The RuntimeException
     * return type lets a call site write "throw rethrow$(e)", so the compiler treats that path as
     * ended.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable obj) throws T {
        throw (T) obj;
    }


    /**
     * Both data sources are final. Setters here write through localDataSource, and server calls go
     * through remoteDataSource.
     */
    private final LocalDataSource localDataSource;

    private final RemoteDataSource remoteDataSource;

    /**
     * Holds the NFC need-help button flag; see showNfcNeedHelpButton and
     * shouldShowNfcNeedHelpButton.
     */
    private boolean captureMode;
    private int attemptCount;

    private boolean nfcExtendedTutorialsShown;

    private boolean nfcIdTutorialsShown;

    private boolean showExtendedNfcTutorials;

    private boolean skipGlareBackId;

    private String optInCompanyName;

    private boolean optInEnabled;

    private boolean videoStreamingAvailable;
}
