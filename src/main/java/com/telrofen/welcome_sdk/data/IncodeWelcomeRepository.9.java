package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.AntifraudResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.KybResponse;
import com.telrofen.welcome_sdk.data.remote.beans.KycResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddBarcode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowNode;
import com.telrofen.welcome_sdk.interview.event.InterviewEvent;
import com.telrofen.welcome_sdk.interview.event.InterviewEventMapper;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.CustomModuleStatus;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.CaptureViewModelHelper;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Repository that answers the SDK's data questions from a local store and a remote service, plus a
 * few flags kept only in this object's fields. The two counters below are static, so every
 * instance shares and moves them.
 */
public class IncodeWelcomeRepository {
    /**
     * Each method adds a fixed offset to one counter and stores the result modulo 128 in one of
     * the two. Starting from the default 0, both stay within 0..127. For example, 120 + 25 = 145,
     * and 145 % 128 = 17.
     */
    private static int stepCounter;
    private static int callSequenceBase;
    private int nfcMaxRetries;
    private boolean nfcIdTutorialsShown;
    private boolean nfcExtendedTutorialsShown;
    private int editOcrViewsCount;
    private boolean captureMode;
    private boolean showExtendedNfcTutorials;
    private boolean dynamicStylingAvailable;
    private boolean dynamicLocalisationAvailable;
    private boolean videoStreamingAvailable;
    private boolean enoughRamForStreaming;
    private boolean optInEnabled;
    private int attemptCount;
    private boolean skipGlareBackId;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public String getVsSelfiePath() {
        // The path is the images directory, a "/" separator, then the name decoded into
        // decoded[0]. Only that first slot of the one-element array is read back.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        int length = TextUtils.getCapsMode("", 0, 0) + 9;
        Object[] decoded = new Object[1];
        decodeString(length, "\u696b\u69ba\u3e66\uc0df\u33f6\u9bb0\u57ed\u752f\u2547\uf463", decoded);
        String path = builder.append((String) decoded[0]).toString();
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return path;
    }

    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        int offset = View.getDefaultSize(0, 0) + 95;
        char key = (char) (20495 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length = 23 - KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        // The offset, key and length are computed just before this call and passed straight to
        // decodeChars. The result arrives through decoded[0], the same way as in getVsSelfiePath.
        decodeChars(offset, key, length, decoded);
        String path = builder.append((String) decoded[0]).toString();
        callSequenceBase = (stepCounter + 13) % 128;
        return path;
    }

    /**
     * The workflow info request is sent with the token read at the moment of the call.
     */
    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        int i = callSequenceBase + 97;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseWorkflowInfo> result = remoteDataSource.getWorkflowInfo(getToken());
            int j = 86 / 0;
            return result;
        }
        return remoteDataSource.getWorkflowInfo(getToken());
    }

    /**
     * The root node of the workflow is requested with the current token. The stream comes back as
     * the remote source returns it.
     */
    public Observable<WorkflowNode> getWorkflowRootNode() {
        int i = stepCounter + 87;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getWorkflowRootNode(getToken());
            throw null;
        }
        return remoteDataSource.getWorkflowRootNode(getToken());
    }

    public boolean hasNfcExtendedTutorialsBeenShown() {
        int i = callSequenceBase;
        int j = i + 29;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        boolean shown = this.nfcExtendedTutorialsShown;
        i += 41;
        stepCounter = i % 128;
        return shown;
    }

    public boolean hasNfcIdTutorialsShown() {
        int i = stepCounter = (callSequenceBase + 123) % 128;
        boolean shown = this.nfcIdTutorialsShown;
        int j = i + 91;
        callSequenceBase = j % 128;
        if (j % 2 == 0) {
            int k = 59 / 0;
        }
        return shown;
    }

    public void incEditOcrViewsCount() {
        int i = callSequenceBase + 55;
        int j = i % 128;
        stepCounter = j;
        editOcrViewsCount = i % 2 != 0 ? editOcrViewsCount : editOcrViewsCount + 1;
        j += 9;
        callSequenceBase = j % 128;
    }

    public void incNfcScanAttemptCount() {
        int i = callSequenceBase + 37;
        stepCounter = i % 128;
        attemptCount = i % 2 != 0 ? attemptCount << 1 : attemptCount + 1;
    }

    /**
     * The identifier goes straight to the remote source, and no token is attached here.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String identifier) {
        callSequenceBase = (stepCounter + 79) % 128;
        Observable<ResponseInitFaceAuth> result = remoteDataSource.initFaceAuth(identifier);
        int i = stepCounter + 21;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    public boolean isCameraPermissionRequested() {
        int i = callSequenceBase + 71;
        stepCounter = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity != 0) {
            dataSource.isCameraPermissionRequested();
            throw null;
        }
        return dataSource.isCameraPermissionRequested();
    }

    public boolean isDynamicLocalisationAvailable() {
        int i = stepCounter + 91;
        int j = callSequenceBase = i % 128;
        int parity = i % 2;
        boolean available = this.dynamicLocalisationAvailable;
        if (parity == 0) {
            int k = 1 / 0;
        }
        stepCounter = (j + 1) % 128;
        return available;
    }

    public boolean isDynamicStylingAvailable() {
        int i = stepCounter = (callSequenceBase + 107) % 128;
        boolean available = dynamicStylingAvailable;
        callSequenceBase = (i + 109) % 128;
        return available;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        int i = callSequenceBase + 41;
        stepCounter = i % 128;
        int parity = i % 2;
        boolean enabled = localDataSource.isEnabledRotationOnRetakeScreen();
        if (parity != 0) {
            int k = 38 / 0;
        }
        stepCounter = (callSequenceBase + 31) % 128;
        return enabled;
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int i = stepCounter + 43;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return enoughRamForStreaming;
    }

    public boolean isExternalTokenUsed() {
        int i = callSequenceBase + 9;
        stepCounter = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity != 0) {
            dataSource.isExternalTokenUsed();
            throw null;
        }
        boolean used = dataSource.isExternalTokenUsed();
        int j = callSequenceBase + 55;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            int k = 51 / 0;
        }
        return used;
    }

    public Observable<CorrectionState> isManualCorrectionFinished() {
        // When onboarding should resume, the correction state comes from chaining
        // resumeOnboarding() through RepositoryMapFunction with selector 3. Otherwise the remote
        // service is asked directly, using the current token.
        if (shouldResumeOnboarding()) {
            int i = callSequenceBase + 19;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                Observable result = resumeOnboarding().flatMap(new RepositoryMapFunction(this, 3));
                int k = 29 / 0;
                return result;
            }
            return resumeOnboarding().flatMap(new RepositoryMapFunction(this, 3));
        }
        // getToken() is read at call time, so the request carries whatever token is current now.
        Observable<CorrectionState> result = remoteDataSource.getManualCorrectionState(getToken());
        int i = callSequenceBase + 93;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    public boolean isOptInEnabled() {
        int i = stepCounter + 97;
        callSequenceBase = i % 128;
        int parity = i % 2;
        boolean enabled = this.optInEnabled;
        if (parity == 0) {
            int k = 42 / 0;
        }
        return enabled;
    }

    public boolean isProcessNfcData() {
        callSequenceBase = (stepCounter + 65) % 128;
        Object[] args = {localDataSource};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        // The argument array holds only the local data source. The three values read from
        // getMaxMemory() go in as separate arguments, and a fourth read is made inline as the
        // first argument.
        boolean processNfcData = (Boolean) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -385817179,
                third, 385817194, first, second, args);
        stepCounter = (callSequenceBase + 29) % 128;
        return processNfcData;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int i = stepCounter + 119;
        callSequenceBase = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity == 0) {
            dataSource.isShowNfcSymbolConfirmationScreen();
            throw null;
        }
        return dataSource.isShowNfcSymbolConfirmationScreen();
    }

    public boolean isShowNfcTutorials() {
        int i = callSequenceBase + 35;
        stepCounter = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity != 0) {
            dataSource.isShowNfcTutorials();
            throw null;
        }
        return dataSource.isShowNfcTutorials();
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int i = callSequenceBase + 15;
        stepCounter = i % 128;
        int parity = i % 2;
        Object[] args = {localDataSource};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        if (parity != 0) {
            ((Boolean) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -40271893, third, 40271912, first,
                    second, args)).booleanValue();
            throw null;
        }
        // This is the same dispatch call and argument array as above. Its result is unboxed to a
        // boolean on return.
        boolean showRetakeScreen = (Boolean) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -40271893,
                third, 40271912, first, second, args);
        stepCounter = (callSequenceBase + 57) % 128;
        return showRetakeScreen;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        int i = stepCounter + 119;
        callSequenceBase = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity == 0) {
            dataSource.isShowRetakeScreenForManualCapture();
            throw null;
        }
        boolean showRetakeScreen = dataSource.isShowRetakeScreenForManualCapture();
        callSequenceBase = (stepCounter + 43) % 128;
        return showRetakeScreen;
    }

    public boolean isSkipGlareBackId() {
        int i = stepCounter + 77;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return skipGlareBackId;
    }

    public boolean isVideoStreamingAvailable() {
        int i = stepCounter + 87;
        int j = i % 128;
        callSequenceBase = j;
        if (i % 2 == 0) {
            boolean available = this.videoStreamingAvailable;
            int k = 11 / 0;
            if (!available) {
                return false;
            }
        } else if (!this.videoStreamingAvailable) {
            return false;
        }
        // Streaming counts as available only when the dependency flag and the RAM flag are both
        // set. If either is false, the answer is false.
        if (enoughRamForStreaming) {
            j += 63;
            stepCounter = j % 128;
            return true;
        }
        return false;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int i = stepCounter;
        int j = i + 115;
        callSequenceBase = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        // Unlike isVideoStreamingAvailable, this reports only the dependency flag and ignores
        // whether there is enough RAM.
        boolean available = this.videoStreamingAvailable;
        i += 59;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            int k = 26 / 0;
        }
        return available;
    }

    /**
     * One-to-N face login where liveness was checked on the device. Only the face data is sent in
     * the first slot, while image, scores and both extras are null and the flag is false.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String faceData, String identifier) {
        stepCounter = (callSequenceBase + 3) % 128;
        // The timestamp is taken here at call time, in milliseconds since the epoch, rather than
        // supplied by the caller.
        Single<ResponseFaceLogin> result = remoteDataSource.loginFaceOneToN(faceData, null, null, false, identifier,
                System.currentTimeMillis(), null, null);
        stepCounter = (callSequenceBase + 41) % 128;
        return result;
    }

    /**
     * One-to-N face login where the server checks liveness. The first slot is null, and the caller
     * supplies the image, scores, flag, identifier and timestamp.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String image, Map<String, Float> scores,
            boolean enabled, String identifier, long timestamp, @Nullable String firstExtra,
            @Nullable String secondExtra) {
        callSequenceBase = (stepCounter + 91) % 128;
        Single<ResponseFaceLogin> result = remoteDataSource.loginFaceOneToN(null, image, scores, enabled, identifier,
                timestamp, firstExtra, secondExtra);
        callSequenceBase = (stepCounter + 59) % 128;
        return result;
    }

    /**
     * One-to-one face login. The id must not be null, and every other argument is passed through
     * unchanged.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(@NonNull String id, @Nullable String image,
            @Nullable Map<String, Float> scores, @Nullable String extra, boolean enabled,
            @Nullable String identifier, long timestamp, @Nullable String firstExtra,
            @Nullable String secondExtra) {
        int i = stepCounter + 51;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.loginFaceOneToOne(id, image, scores, extra, enabled, identifier, timestamp, firstExtra,
                    secondExtra);
            throw null;
        }
        Single<ResponseFaceLogin> result = remoteDataSource.loginFaceOneToOne(id, image, scores, extra, enabled,
                identifier, timestamp, firstExtra, secondExtra);
        int j = stepCounter + 47;
        callSequenceBase = j % 128;
        if (j % 2 == 0) {
            int k = 54 / 0;
        }
        return result;
    }

    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> map) {
        // The event and its map go to the singleton's event bus as a new EventResult, so
        // subscribers receive them synchronously if the bus delivers that way. The map is handed
        // over as given.
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, map));
        int i = callSequenceBase + 47;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int k = 98 / 0;
        }
    }

    public void onInterviewEvent(InterviewEvent event) {
        int i = stepCounter + 93;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            // The interview event is converted with InterviewEventMapper before it is published on
            // the singleton's interview event bus.
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventMapper.map(event));
            int k = 41 / 0;
            return;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventMapper.map(event));
    }

    /**
     * The barcode response is stored only in the local data source and is not sent anywhere.
     */
    public void persistBarcodeResponse(ResponseAddBarcode response) {
        stepCounter = (callSequenceBase + 117) % 128;
        localDataSource.saveBarcodeResponse(response);
        int i = callSequenceBase + 69;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The common config is written to the local data source as given.
     */
    public void persistCommonConfig(CommonConfig config) {
        int i = callSequenceBase + 5;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveCommonConfig(config);
            throw null;
        }
        localDataSource.saveCommonConfig(config);
    }

    public void persistEnableRotationOnRetakeScreen(boolean enabled) {
        stepCounter = (callSequenceBase + 89) % 128;
        localDataSource.saveEnableRotationOnRetakeScreen(enabled);
        callSequenceBase = (stepCounter + 63) % 128;
    }

    public void persistExternalTokenUsage(boolean used) {
        callSequenceBase = (stepCounter + 27) % 128;
        localDataSource.saveExternalTokenUsage(used);
        callSequenceBase = (stepCounter + 81) % 128;
    }

    /**
     * Feature config goes through the same dispatch mechanism, with an argument array of the local
     * data source followed by the map. That order must match what the dispatch target reads.
     */
    public void persistFeatureConfig(Map<String, Boolean> map) {
        int i = stepCounter + 115;
        callSequenceBase = i % 128;
        if (i % 2 != 0) {
            Object[] args = {localDataSource, map};
            int first = CameraOverlayContent.getMaxMemory();
            int second = CameraOverlayContent.getMaxMemory();
            int third = CameraOverlayContent.getMaxMemory();
            LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -709660508, third, 709660513, first, second,
                    args);
            return;
        }
        Object[] args = {localDataSource, map};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -709660508, third, 709660513, first, second,
                args);
        throw null;
    }

    public void persistIdBackResult(IdScanResult result) {
        int i = stepCounter + 45;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveIdBackResult(result);
            throw null;
        }
        localDataSource.saveIdBackResult(result);
    }

    /**
     * Only the front-side scan result is stored here. The back side has its own method.
     */
    public void persistIdFrontResult(IdScanResult result) {
        stepCounter = (callSequenceBase + 95) % 128;
        localDataSource.saveIdFrontResult(result);
        stepCounter = (callSequenceBase + 43) % 128;
    }

    /**
     * The ID type and category travel together in one argument array, after the local data source,
     * so they are stored as a pair.
     */
    public void persistIdType(IdScan.IdType type, IdCategory category) {
        callSequenceBase = (stepCounter + 91) % 128;
        Object[] args = {localDataSource, type, category};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 474762923, third, -474762912, first, second,
                args);
        callSequenceBase = (stepCounter + 79) % 128;
    }

    /**
     * The NFC ID type is stored apart from the type and category pair saved by persistIdType.
     */
    public void persistNfcIdType(IdScan.IdType type) {
        stepCounter = (callSequenceBase + 69) % 128;
        localDataSource.saveNfcIdType(type);
        callSequenceBase = (stepCounter + 49) % 128;
    }

    public void persistProcessNfcData(boolean processNfcData) {
        callSequenceBase = (stepCounter + 91) % 128;
        localDataSource.saveProcessNfcData(processNfcData);
        int i = callSequenceBase + 109;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int k = 24 / 0;
        }
    }

    public void persistReturnNfcResultImmediately(boolean immediately) {
        callSequenceBase = (stepCounter + 111) % 128;
        localDataSource.saveReturnNfcResultImmediately(immediately);
        int i = callSequenceBase + 83;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The server config is stored through dispatch, with the local data source and then the config
     * as arguments.
     */
    public void persistServerConfig(ServerConfig serverConfig) {
        stepCounter = (callSequenceBase + 115) % 128;
        Object[] args = {localDataSource, serverConfig};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -567565863, third, 567565883, first, second,
                args);
        int i = stepCounter + 31;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void persistSessionConfig(SessionConfig config) {
        callSequenceBase = (stepCounter + 67) % 128;
        localDataSource.saveSessionConfig(config);
        int i = callSequenceBase + 83;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Unlike the other persist methods, this one writes only to this instance's field and not to
     * the local data source. The value does not outlive this repository object.
     */
    public void persistShowExtendedNfcTutorials(boolean showExtendedNfcTutorials) {
        int i = stepCounter + 3;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            // The field name is the same as the parameter name, so `this.` is needed here. Without
            // it, the assignment would write the parameter to itself.
            this.showExtendedNfcTutorials = showExtendedNfcTutorials;
            int k = 22 / 0;
            return;
        }
        this.showExtendedNfcTutorials = showExtendedNfcTutorials;
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        callSequenceBase = (stepCounter + 95) % 128;
        localDataSource.saveShowNfcSymbolConfirmationScreen(show);
        int i = stepCounter + 23;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void persistShowNfcTutorials(boolean show) {
        callSequenceBase = (stepCounter + 57) % 128;
        localDataSource.saveShowNfcTutorials(show);
        stepCounter = (callSequenceBase + 27) % 128;
    }

    public void persistShowRetakeScreenForAutoCapture(boolean show) {
        int i = stepCounter + 99;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveShowRetakeScreenForAutoCapture(show);
            throw null;
        }
        localDataSource.saveShowRetakeScreenForAutoCapture(show);
        callSequenceBase = (stepCounter + 85) % 128;
    }

    public void persistShowRetakeScreenForManualCapture(boolean show) {
        int i = callSequenceBase + 23;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveShowRetakeScreenForManualCapture(show);
            throw null;
        }
        localDataSource.saveShowRetakeScreenForManualCapture(show);
        callSequenceBase = (stepCounter + 57) % 128;
    }

    /**
     * A null recording id is accepted and passed on unchanged to the local data source.
     */
    public void persistVideoRecordingId(@Nullable String recordingId) {
        int i = stepCounter + 107;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveVideoRecordingId(recordingId);
            int k = 42 / 0;
            return;
        }
        localDataSource.saveVideoRecordingId(recordingId);
    }

    /**
     * The retry limit is stored in the local data source. The instance field nfcMaxRetries is not
     * touched.
     */
    public void persistsNfcMaxRetries(int maxRetries) {
        int i = stepCounter + 93;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveNfcMaxRetries(maxRetries);
            throw null;
        }
        localDataSource.saveNfcMaxRetries(maxRetries);
    }

    /**
     * The address statement request goes through RemoteDataSource.dispatch with the remote source
     * and the current token. Its result is then chained through RepositoryMapFunction with
     * selector 10.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        int i = stepCounter + 31;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            Object[] args = {remoteDataSource, getToken()};
            int first = TutorialSelfieContract.getMaxMemory();
            int second = TutorialSelfieContract.getMaxMemory();
            int third = TutorialSelfieContract.getMaxMemory();
            Observable result = ((Observable) RemoteDataSource.dispatch(1041227876, args, first, second, -1041227868,
                    TutorialSelfieContract.getMaxMemory(), third)).flatMap(new RepositoryMapFunction(this, 10));
            int k = 29 / 0;
            return result;
        }
        Object[] args = {remoteDataSource, getToken()};
        int first = TutorialSelfieContract.getMaxMemory();
        int second = TutorialSelfieContract.getMaxMemory();
        int third = TutorialSelfieContract.getMaxMemory();
        return ((Observable) RemoteDataSource.dispatch(1041227876, args, first, second, -1041227868,
                TutorialSelfieContract.getMaxMemory(), third)).flatMap(new RepositoryMapFunction(this, 10));
    }

    public Observable<AntifraudResponse> processAntifraud() {
        // If onboarding does not need resuming, this returns the remote antifraud call directly
        // and leaves both counters unchanged.
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.processAntifraud(getToken());
        }
        stepCounter = (callSequenceBase + 43) % 128;
        // When resuming, the antifraud result is produced after resumeOnboarding() completes,
        // chained through RepositoryMapFunction with selector 5.
        Observable result = resumeOnboarding().flatMap(new RepositoryMapFunction(this, 5));
        callSequenceBase = (stepCounter + 113) % 128;
        return result;
    }

    /**
     * The caller's string and status are sent together with the current token, and both must not
     * be null.
     */
    public Single<ResponseSuccess> processCustomModule(@NonNull String s, @NonNull CustomModuleStatus status) {
        int i = callSequenceBase + 45;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.processCustomModule(getToken(), s, status);
            throw null;
        }
        Single<ResponseSuccess> result = remoteDataSource.processCustomModule(getToken(), s, status);
        int j = callSequenceBase + 77;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseSuccess> processCustomWatchlist() {
        int i = callSequenceBase + 41;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    /**
     * The eKYB checks are wrapped in RepositoryTargetFunction with selector 3 and run through this
     * class's dispatch with the repository itself as the first argument. The returned stream is
     * declared non-null.
     */
    @NonNull
    public Observable<KybResponse> processEKYBChecks(EKYBForm form) {
        int i = callSequenceBase + 65;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = {this, new RepositoryTargetFunction(3, this, form)};
            int first = CaptureViewModelHelper.getMaxMemory();
            Observable result = (Observable) dispatch(CaptureViewModelHelper.getMaxMemory(), CaptureViewModelHelper.getMaxMemory(),
                    -1729882596, CaptureViewModelHelper.getMaxMemory(), 1729882599, first, args);
            throw null;
        }
        Object[] args = {this, new RepositoryTargetFunction(3, this, form)};
        int first = CaptureViewModelHelper.getMaxMemory();
        Observable result = (Observable) dispatch(CaptureViewModelHelper.getMaxMemory(), CaptureViewModelHelper.getMaxMemory(),
                -1729882596, CaptureViewModelHelper.getMaxMemory(), 1729882599, first, args);
        callSequenceBase = (stepCounter + 19) % 128;
        return result;
    }

    /**
     * The eKYC path uses the same dispatch call and constants as the eKYB path. Only the selector
     * passed to RepositoryTargetFunction differs, 5 instead of 3, along with the form type.
     */
    @NonNull
    public Observable<KycResponse> processEKYCChecks(EKYCForm form) {
        callSequenceBase = (stepCounter + 59) % 128;
        Object[] args = {this, new RepositoryTargetFunction(5, this, form)};
        int first = CaptureViewModelHelper.getMaxMemory();
        Observable result = (Observable) dispatch(CaptureViewModelHelper.getMaxMemory(), CaptureViewModelHelper.getMaxMemory(),
                -1729882596, CaptureViewModelHelper.getMaxMemory(), 1729882599, first, args);
        int i = callSequenceBase + 7;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }
}
