package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.SdkUtils;
import com.telrofen.welcome_sdk.data.local.AttemptStatus;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttempt;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.EventReportResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceTemplateResponse;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewCodeResponse;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewPositionResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ScreenshotUploadUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.SessionRecordingUploadUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.UploadEventsRequest;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModelSeed;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.SingleResult;
import rx.StoredResult;
import rx.Stream;

/**
 * Data access point for the SDK. Stored onboarding values, image paths and face records come from
 * localDataSource. Server calls go to remoteDataSource, most of them with the session token from
 * getToken().
 */
public class IncodeWelcomeRepository {

    // Rolling counters mixed into every call; they carry no repository data.
    private static int stepCounter;
    /**
     * Every assignment to these two in this file is reduced modulo 128, so each stays in 0..127.
     * They are static, so all instances share them.
     */
    private static int callSequenceBase;

    private int nfcMaxRetries;
    private int editOcrViewsCount;
    private boolean captureMode;
    private ScreenName currentScreenName;
    private Modules currentModule;
    private int attemptCount;
    /**
     * Both sources are final, so neither can be replaced after construction.
     */
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * Unlike most server calls here, no session token is added; the four arguments go through
     * unchanged.
     */
    public Stream<List<Workflow>> fetchWorkflows(String str, int i, int i2, String str2) {
        callSequenceBase = (stepCounter + 69) % 128;
        Stream<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(str, i, i2, str2);
        int i3 = stepCounter + 89;
        callSequenceBase = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return workflows;
    }

    public Stream<UploadEventsRequest> finishOnboarding() {
        // A pending onboarding is resumed first, and finishing is chained on its result, so the
        // finish call runs only after resumeOnboarding() has emitted.
        if (hasPendingOnboarding()) {
            stepCounter = (callSequenceBase + 103) % 128;
            return resumeOnboarding().flatMap(new GetDeviceMarkerUseCase(this, 0));
        }
        // With nothing pending, finishing goes straight to the server with the current token.
        Stream<UploadEventsRequest> x = remoteDataSource.finishOnboarding(getToken());
        int i = stepCounter + 83;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return x;
    }

    public Stream<InterviewCodeResponse> generateInterviewCode() {
        int i = callSequenceBase + 81;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = {remoteDataSource, getToken()};
            int seed1 = TutorialSelfieContract.seed();
            int seed2 = TutorialSelfieContract.seed();
            int seed3 = TutorialSelfieContract.seed();
            Stream result = (Stream) RemoteDataSource.dispatch(610880703, args, seed1, seed2, -610880683,
                    TutorialSelfieContract.seed(), seed3);
            int i1 = 35 / 0;
            return result;
        }
        Object[] args = {remoteDataSource, getToken()};
        // Java evaluates arguments left to right, so the inline seed() in the call runs after
        // seed1, seed2 and seed3. Moving these statements changes which value lands in which slot.
        int seed1 = TutorialSelfieContract.seed();
        int seed2 = TutorialSelfieContract.seed();
        int seed3 = TutorialSelfieContract.seed();
        return (Stream) RemoteDataSource.dispatch(610880703, args, seed1, seed2, -610880683,
                TutorialSelfieContract.seed(), seed3);
    }

    public SingleResult<SessionRecordingUploadUrlResponse> generateSessionRecordingUploadUrl(@NonNull String str, @NonNull String str2) {
        int i = stepCounter + 33;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (i1 == 0) {
            // Both URL parts are passed through unchanged. This call gets no session token from
            // the repository.
            remoteDataSource.generateSessionRecordingUploadUrl(str, str2);
            throw null;
        }
        SingleResult<SessionRecordingUploadUrlResponse> v = remoteDataSource.generateSessionRecordingUploadUrl(str, str2);
        int i2 = callSequenceBase + 17;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return v;
    }

    public Stream<VideoSelfieUrlResponse> generateVideoSelfieUrl() {
        int i = stepCounter + 81;
        callSequenceBase = i % 128;
        Stream<VideoSelfieUrlResponse> v;
        if (i % 2 == 0) {
            v = remoteDataSource.generateVideoSelfieUrl(getToken());
            int i2 = 50 / 0;
        } else {
            v = remoteDataSource.generateVideoSelfieUrl(getToken());
        }
        stepCounter = (callSequenceBase + 35) % 128;
        return v;
    }

    public String getAddress() {
        stepCounter = (callSequenceBase + 31) % 128;
        // Plain read from local storage; the repository neither caches nor alters the value.
        String address = localDataSource.getAddress();
        stepCounter = (callSequenceBase + 33) % 128;
        return address;
    }

    public List<TemplateModel> getAllTemplates() {
        callSequenceBase = (stepCounter + 29) % 128;
        List<TemplateModel> templates = localDataSource.getAllTemplates();
        int i = callSequenceBase + 65;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return templates;
    }

    public Stream<ResponseGetImages> getAndSaveImages(ImageType[] imageTypeArr) {
        int i = callSequenceBase + 103;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            hasPendingOnboarding();
            throw null;
        }
        // With a pending onboarding, the image request is chained after the resume. Otherwise
        // getImages is called directly.
        if (hasPendingOnboarding()) {
            stepCounter = (callSequenceBase + 49) % 128;
            return resumeOnboarding().flatMap(new RepositoryImageTypesFunction(this, imageTypeArr, 1));
        }
        return getImages(imageTypeArr);
    }

    public String getBirthDate() {
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getBirthDate();
            throw null;
        }
        String birthDate = localDataSource.getBirthDate();
        callSequenceBase = (stepCounter + 25) % 128;
        return birthDate;
    }

    public String getBirthDateSecondId() {
        stepCounter = (callSequenceBase + 35) % 128;
        Object[] args = {localDataSource};
        // LocalDataSource.dispatch takes the argument array last, while RemoteDataSource.dispatch
        // takes it second. Keep the order of the three stored seed() calls and the inline one as
        // is, because they fill different slots.
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String birthDate = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 868507209, seed3, -868507177,
                seed1, seed2, args);
        int i = stepCounter + 57;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return birthDate;
    }

    public Stream<ResponseBody> getBlocklistTemplates() {
        int i = stepCounter + 103;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (i1 != 0) {
            // The request argument comes from SdkUtils, not from getToken(); this is one of the
            // few server calls here without the session token.
            Object[] args = {remoteDataSource, SdkUtils.requestArgument()};
            int seed1 = TutorialSelfieContract.seed();
            int seed2 = TutorialSelfieContract.seed();
            int seed3 = TutorialSelfieContract.seed();
            Stream result = (Stream) RemoteDataSource.dispatch(-1348598565, args, seed1, seed2, 1348598576,
                    TutorialSelfieContract.seed(), seed3);
            int i2 = stepCounter + 37;
            callSequenceBase = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return result;
        }
        Object[] args = {remoteDataSource, SdkUtils.requestArgument()};
        int seed1 = TutorialSelfieContract.seed();
        int seed2 = TutorialSelfieContract.seed();
        int seed3 = TutorialSelfieContract.seed();
        Stream result = (Stream) RemoteDataSource.dispatch(-1348598565, args, seed1, seed2, 1348598576,
                TutorialSelfieContract.seed(), seed3);
        throw null;
    }

    public String getCity() {
        callSequenceBase = (stepCounter + 27) % 128;
        String city = localDataSource.getCity();
        int i = callSequenceBase + 101;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 95 / 0;
        }
        return city;
    }

    public SingleResult<ResponseCombinedConsent> getCombinedConsent(String str, String str2) {
        int i = stepCounter + 53;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            // Both parity branches check for a pending onboarding. Only when none is pending is
            // consent requested right away with the current token.
            boolean pending = hasPendingOnboarding();
            int i1 = 15 / 0;
            if (!pending) {
                return remoteDataSource.getCombinedConsent(getToken(), str, str2);
            }
        } else if (!hasPendingOnboarding()) {
            return remoteDataSource.getCombinedConsent(getToken(), str, str2);
        }
        // A pending onboarding is resumed first and reduced to one result or an error. Consent is
        // then requested from that result with the same two strings.
        SingleResult<ServerConfig> onboarding = resumeOnboarding().singleOrError();
        RepositoryConsentFunction mapper = new RepositoryConsentFunction(this, str, str2, 1);
        // getClass() is called only to throw NullPointerException at this point if onboarding is
        // null, before the value is wrapped below.
        onboarding.getClass();
        io.reactivex.internal.operators.single.f_2 consent = new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
        int i1 = stepCounter + 59;
        callSequenceBase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return consent;
    }

    public String getCroppedSelfiePath() {
        // Every path getter here joins the images directory, a "/" and a name from buildString.
        // The three buildString inputs come from platform calls with fixed results.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and i is 43.
        int i = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 43;
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting right by 6
        // gives 0. That makes i1 equal to 6.
        int i1 = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        // buildString hands back its result through out[0]; the cast expects a String there.
        String path = builder.append((String) out[0]).toString();
        stepCounter = (callSequenceBase + 115) % 128;
        return path;
    }

    public String getCurp() {
        int i = stepCounter + 55;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String curp;
        if (i1 == 0) {
            curp = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 2038235769, seed3, -2038235753,
                    seed1, seed2, args);
            int i2 = 80 / 0;
        } else {
            curp = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 2038235769, seed3, -2038235753,
                    seed1, seed2, args);
        }
        stepCounter = (callSequenceBase + 1) % 128;
        return curp;
    }

    public String getCurrentLocation() {
        int i = stepCounter + 117;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getCurrentLocation();
            throw null;
        }
        return localDataSource.getCurrentLocation();
    }

    public Modules getCurrentModule() {
        // The chained assignment leaves the new stepCounter in i, and callSequenceBase is derived
        // from it.
        int i = stepCounter = (callSequenceBase + 123) % 128;
        // Returns the stored reference as is, without a copy.
        Modules module = currentModule;
        callSequenceBase = (i + 105) % 128;
        return module;
    }

    public ScreenName getCurrentScreenName() {
        int i = callSequenceBase = (stepCounter + 109) % 128;
        // Returns the stored reference as is, without a copy.
        ScreenName screenName = currentScreenName;
        int i2 = i + 103;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return screenName;
    }

    public SingleResult<Map<String, Object>> getCustomConfig() {
        int i = callSequenceBase + 53;
        stepCounter = i % 128;
        SingleResult<Map<String, Object>> config;
        if (i % 2 != 0) {
            config = remoteDataSource.getCustomConfig(getToken());
            int i2 = 84 / 0;
        } else {
            config = remoteDataSource.getCustomConfig(getToken());
        }
        int i3 = callSequenceBase + 87;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 21 / 0;
        }
        return config;
    }

    public Stream<InterviewPositionResponse> getCustomerInterviewPosition(String str) {
        int i = callSequenceBase + 71;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Stream<InterviewPositionResponse> position = remoteDataSource.getCustomerInterviewPosition(getToken(), str);
            int i1 = 73 / 0;
            return position;
        }
        return remoteDataSource.getCustomerInterviewPosition(getToken(), str);
    }

    @Deprecated
    public String getCustomerToken() {
        stepCounter = (callSequenceBase + 97) % 128;
        String token = localDataSource.getCustomerToken();
        callSequenceBase = (stepCounter + 91) % 128;
        return token;
    }

    /**
     * The template id is handed over unchanged, and the lookup result comes back in a StoredResult
     * wrapper.
     */
    public StoredResult getCustomerUUIDByTemplateId(String str) {
        stepCounter = (callSequenceBase + 31) % 128;
        StoredResult uuid = localDataSource.getCustomerUUIDByTemplateId(str);
        int i = stepCounter + 123;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return uuid;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        int i = stepCounter + 77;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getDeviceFingerprint();
            throw null;
        }
        DeviceFingerprint fingerprint = localDataSource.getDeviceFingerprint();
        stepCounter = (callSequenceBase + 49) % 128;
        return fingerprint;
    }

    public String getDocumentNumber() {
        stepCounter = (callSequenceBase + 57) % 128;
        String documentNumber = localDataSource.getDocumentNumber();
        int i = stepCounter + 79;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            int i1 = 75 / 0;
        }
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        stepCounter = (callSequenceBase + 39) % 128;
        String documentNumber = localDataSource.getDocumentNumberSecondId();
        int i = callSequenceBase + 51;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return documentNumber;
    }

    public File getDownloadsDirectory() {
        int i = stepCounter + 59;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        File directory = localDataSource.getDownloadsDirectory();
        if (i1 == 0) {
            int i2 = 58 / 0;
        }
        return directory;
    }

    /**
     * Returns the stored count as is; nothing here changes it.
     */
    public int getEditOcrViewsCount() {
        int i = callSequenceBase + 13;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return editOcrViewsCount;
    }

    /**
     * The file is passed through as given; opening and reading it is left to the remote source.
     */
    public Stream<EventReportResponse> getEventReport(String str, File file) {
        int i = callSequenceBase + 15;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getEventReport(getToken(), str, file);
            throw null;
        }
        return remoteDataSource.getEventReport(getToken(), str, file);
    }

    public Stream<?> getEventsSignature() {
        stepCounter = (callSequenceBase + 99) % 128;
        // Submit-only mode needs no events signature from the server. A placeholder object is
        // emitted instead, which is why the return type is Stream<?>.
        if (isSubmitOnly()) {
            Stream just = Stream.just(new Object());
            int i = callSequenceBase + 67;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return just;
        }
        // Outside submit-only mode, the signature is always fetched with the session token.
        Stream<ResponseSignature> signature = remoteDataSource.getEventsSignature(getToken());
        int i = callSequenceBase + 17;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 37 / 0;
        }
        return signature;
    }

    public String getExpireAt() {
        int i = callSequenceBase + 99;
        stepCounter = i % 128;
        int i1 = i % 2;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        if (i1 != 0) {
            String expireAt = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), -80771028, seed3,
                    80771057, seed1, seed2, args);
            throw null;
        }
        String expireAt = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), -80771028, seed3, 80771057,
                seed1, seed2, args);
        stepCounter = (callSequenceBase + 21) % 128;
        return expireAt;
    }

    public String getExpireAtSecondId() {
        int i = callSequenceBase + 39;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getExpireAtSecondId();
            throw null;
        }
        String expireAt = localDataSource.getExpireAtSecondId();
        int i2 = stepCounter + 27;
        callSequenceBase = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
        return expireAt;
    }

    public String getExternalCustomerId() {
        int i = callSequenceBase + 123;
        stepCounter = i % 128;
        int i1 = i % 2;
        String customerId = localDataSource.getExternalCustomerId();
        if (i1 != 0) {
            int i2 = 59 / 0;
        }
        return customerId;
    }

    public String getExternalId() {
        stepCounter = (callSequenceBase + 115) % 128;
        String externalId = localDataSource.getExternalId();
        callSequenceBase = (stepCounter + 47) % 128;
        return externalId;
    }

    public Stream<ScreenshotUploadUrlResponse> getExternalScreenshotUploadUrl(String str) {
        callSequenceBase = (stepCounter + 123) % 128;
        Object[] args = new Object[0];
        int seed = SelfieCaptureViewModelSeed.getMaxMemory();
        // Unboxing the Boolean result throws NullPointerException if dispatch returns null. When
        // the check is true, no server request is made and callers get a response built from an
        // empty string instead of a server-issued URL.
        if ((Boolean) dispatch(SelfieCaptureViewModelSeed.getMaxMemory(), SelfieCaptureViewModelSeed.getMaxMemory(), 560322368,
                SelfieCaptureViewModelSeed.getMaxMemory(), -560322360, seed, args)) {
            Stream just = Stream.just(new ScreenshotUploadUrlResponse(""));
            int i = stepCounter + 57;
            callSequenceBase = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return just;
        }
        return remoteDataSource.getExternalScreenshotUploadUrl(getToken(), str);
    }

    public String getFaceAuthenticationHint() {
        stepCounter = (callSequenceBase + 125) % 128;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String hint = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), -881293828, seed3, 881293838,
                seed1, seed2, args);
        callSequenceBase = (stepCounter + 15) % 128;
        return hint;
    }

    public SingleResult<List<FaceLoginAttempt>> getFaceLoginAttemptsByStatus(List<AttemptStatus> list) {
        int i = stepCounter + 117;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        // The status list travels inside the argument array next to the data source.
        Object[] args = {localDataSource, list};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        if (i1 == 0) {
            SingleResult attempts = (SingleResult) LocalDataSource.dispatch(CameraOverlayContent.seed(), -658778437, seed3,
                    658778465, seed1, seed2, args);
            throw null;
        }
        return (SingleResult) LocalDataSource.dispatch(CameraOverlayContent.seed(), -658778437, seed3, 658778465, seed1,
                seed2, args);
    }

    public SingleResult<List<FaceLoginAttempt>> getFaceLoginAttemptsByStatusFromCurrentSyncSession(List<AttemptStatus> list,
            List<Long> list2) {
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        int i1 = i % 2;
        // Both filters go to the local source unchanged; this method does no filtering of its own.
        SingleResult<List<FaceLoginAttempt>> attempts = localDataSource.getFaceLoginAttemptsByStatusFromCurrentSyncSession(list, list2);
        if (i1 != 0) {
            int i2 = 59 / 0;
        }
        return attempts;
    }

    /**
     * The face template call takes only the four caller strings; no token is added.
     */
    public Stream<FaceTemplateResponse> getFaceTemplate(String str, String str2, String str3, String str4) {
        int i = callSequenceBase + 67;
        stepCounter = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (i1 != 0) {
            remoteDataSource.getFaceTemplate(str, str2, str3, str4);
            throw null;
        }
        return remoteDataSource.getFaceTemplate(str, str2, str3, str4);
    }

    public StoredResult getFaces() {
        int i = callSequenceBase + 35;
        stepCounter = i % 128;
        int i1 = i % 2;
        StoredResult faces = localDataSource.getFaces();
        if (i1 != 0) {
            int i2 = 88 / 0;
        }
        return faces;
    }

    public StoredResult getFacesByCustomerId(String str) {
        callSequenceBase = (stepCounter + 67) % 128;
        StoredResult faces = localDataSource.getFacesByCustomerId(str);
        callSequenceBase = (stepCounter + 59) % 128;
        return faces;
    }

    public String getFirstName() {
        int i = stepCounter + 51;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String firstName;
        if (i1 == 0) {
            firstName = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 1571412350, seed3, -1571412344,
                    seed1, seed2, args);
            int i2 = 70 / 0;
        } else {
            firstName = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 1571412350, seed3, -1571412344,
                    seed1, seed2, args);
        }
        callSequenceBase = (stepCounter + 7) % 128;
        return firstName;
    }

    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom-controls timeout is positive, so the sign term is 1 and i is 25.
        int i = 26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        // Color.red(0) is 0, so key is the zero char.
        char key = (char) Color.red(0);
        int i1 = 18 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        String path = builder.append((String) out[0]).toString();
        int i2 = stepCounter + 67;
        callSequenceBase = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 40 / 0;
        }
        return path;
    }

    public String getFrontSecondIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and i is 0.
        int i = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
        // '0' has no mirrored form, so getMirror returns it unchanged and key is 0.
        char key = (char) (AndroidCharacter.getMirror('0') - 48);
        int i1 = 24 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        String path = builder.append((String) out[0]).toString();
        int i2 = stepCounter + 1;
        callSequenceBase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        // Packed position 0 has type 0, so i is 49.
        int i = 49 - ExpandableListView.getPackedPositionType(0L);
        // The scroll bar size is far below 256, so the shift adds 0 and key is 24204.
        char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24204);
        // The double-tap timeout is far below 65536 ms, so the shift adds 0 and i1 is 17.
        int i1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17;
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        String path = builder.append((String) out[0]).toString();
        callSequenceBase = (stepCounter + 93) % 128;
        return path;
    }

    public String getFullName() {
        int i = callSequenceBase + 17;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getFullName();
            throw null;
        }
        return localDataSource.getFullName();
    }

    public String getFullNameSecondId() {
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    public String getGender() {
        int i = callSequenceBase + 29;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getGender();
            throw null;
        }
        String gender = localDataSource.getGender();
        callSequenceBase = (stepCounter + 89) % 128;
        return gender;
    }
}
