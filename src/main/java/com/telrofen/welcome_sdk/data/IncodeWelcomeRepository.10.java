package com.telrofen.welcome_sdk.data;

import rx.Completable;
import rx.Flowable;
import rx.Single;
import androidx.core.util.Pair;
import factory.DocumentSingleFactory;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.events.EventData;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadModels.SignatureData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.DeviceFingerprintResponse;
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidation2;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel$Keys;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.List;

/**
 * Repository that joins the local and remote data sources. Most send methods share one rule: when
 * isReady() is true, the interview is fetched again through resumeOnboarding() and the request
 * runs inside flatMap. Otherwise the request goes straight to the remote source with the current
 * token.
 */
public class IncodeWelcomeRepository {

    // Rolling state that drives the branch parity checks below
    private static int primaryCounter;
    /**
     * Both counters are only ever assigned a value mod 128 of a non-negative sum, so they stay
     * within 0..127. For example, with secondaryCounter at 50, (50 + 91) % 128 leaves
     * primaryCounter at 13. They are static, so every instance of this class shares them.
     */
    private static int secondaryCounter;
    private boolean stateFlag;
    private ScreenName currentScreenName;
    private boolean dynamicStylingAvailable;
    private boolean dynamicLocalisationAvailable;
    private boolean enoughRAMAvailableForStreaming;
    private Modules currentModule;
    private int count;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * Order matters here. The not-ready path calls matchFace directly with the stored token. The
     * ready path waits for the interview config and then matches inside flatMap, so the match uses
     * state that was refreshed after the fetch.
     */
    public Flowable<FaceMatchResponse> processFaceVideoSelfie(boolean processFace) {
        primaryCounter = (secondaryCounter + 91) % 128;
        if (!isReady()) {
            return remoteDataSource.matchFace(getToken(), processFace);
        }
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding().flatMap(new FlagRepositoryFunction(this, processFace, 1));
            throw null;
        }
        return resumeOnboarding().flatMap(new FlagRepositoryFunction(this, processFace, 1));
    }

    public Flowable<GovernmentValidation2> processGovernmentValidation() {
        secondaryCounter = (primaryCounter + 47) % 128;
        if (isReady()) {
            primaryCounter = (secondaryCounter + 79) % 128;
            return resumeOnboarding().flatMap(new RepositoryFunction(this, 6));
        }
        Flowable<GovernmentValidation2> result = remoteDataSource.governmentValidation(getToken());
        int step = primaryCounter + 9;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 62 / 0;
        }
        return result;
    }

    public Flowable<Pair> processId(boolean isSecondary) {
        primaryCounter = (secondaryCounter + 15) % 128;
        // This path never checks isReady(). It always fetches the summary remotely with the server
        // config held in the global internal config, then runs stage 2 of the flag function and
        // stage 8 of the repository function.
        Flowable result = remoteDataSource.fetchIdSummary(getToken(), IncodeWelcome.getInstance().getInternalConfig().serverConfig, isSecondary)
                .flatMap(new FlagRepositoryFunction(this, isSecondary, 2))
                .map(new RepositoryFunction(this, 8));
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Flowable<ResponseSuccess> processLaborHistory(String observation) {
        int step = primaryCounter + 73;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            isReady();
            throw null;
        }
        if (isReady()) {
            secondaryCounter = (primaryCounter + 85) % 128;
            return resumeOnboarding().flatMap(new TextRepositoryFunction(this, observation, 5));
        }
        // Routed through the remote source's indirect dispatcher
        Object[] args = {remoteDataSource, getToken(), observation};
        int key = TutorialSelfieContract.tutorialKey();
        int key1 = TutorialSelfieContract.tutorialKey();
        int key2 = TutorialSelfieContract.tutorialKey();
        return (Flowable) RemoteDataSource.dispatch(-306621495, args, key, key1, 306621504,
                TutorialSelfieContract.tutorialKey(), key2);
    }

    public Flowable<ResponseMedicalDoc> processMedicalDoc() {
        int step = secondaryCounter + 119;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            isSubmitOnly();
            throw null;
        }
        // In submit-only mode no network call is made, and a newly built ResponseMedicalDoc is
        // emitted at once. Only when this is false is the medical document requested with the
        // token.
        if (isSubmitOnly()) {
            Flowable result = Flowable.just(new ResponseMedicalDoc());
            int next = secondaryCounter + 57;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.medicalDoc(getToken());
    }

    public Flowable<ResponseSuccess> processPaymentProof() {
        int step = primaryCounter + 67;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            isReady();
            throw null;
        }
        if (isReady()) {
            // Payment proof goes through stage 1 of the repository function once the interview has
            // been fetched again.
            return resumeOnboarding().flatMap(new RepositoryFunction(this, 1));
        }
        Flowable<ResponseSuccess> result = remoteDataSource.paymentProof(getToken());
        primaryCounter = (secondaryCounter + 63) % 128;
        return result;
    }

    public Flowable<SeedProvider> processWorkflowNode() {
        secondaryCounter = (primaryCounter + 47) % 128;
        // The workflow node request never checks isReady(). It is always sent directly with the
        // current token.
        Flowable<SeedProvider> result = remoteDataSource.workflowNode(getToken());
        primaryCounter = (secondaryCounter + 65) % 128;
        return result;
    }

    public Completable removeAllFaces() {
        int step = secondaryCounter + 71;
        primaryCounter = step % 128;
        int parity = step % 2;
        LocalDataSource source = this.localDataSource;
        if (parity != 0) {
            source.deleteAllFaces();
            throw null;
        }
        // Returns the Completable produced by the local source without changes.
        return source.deleteAllFaces();
    }

    public Completable removeFace(String faceId) {
        secondaryCounter = (primaryCounter + 81) % 128;
        Completable result = localDataSource.deleteFace(faceId);
        int step = primaryCounter + 15;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Fetches the interview using the stored interview id, external id, external customer id and
     * language. The Single becomes a Flowable, and ServerConfigConsumer in mode 1 runs on each
     * emitted config. Every ready-path method in this class chains its own request after this
     * call.
     */
    public Flowable<ServerConfig> resumeOnboarding() {
        int step = secondaryCounter + 93;
        primaryCounter = step % 128;
        Flowable result;
        if (step % 2 != 0) {
            result = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).toFlowable()
                    .doOnNext(new ServerConfigConsumer(this, 1));
            int trap = 30 / 0;
        } else {
            result = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).toFlowable()
                    .doOnNext(new ServerConfigConsumer(this, 1));
        }
        primaryCounter = (secondaryCounter + 53) % 128;
        return result;
    }

    /**
     * Single form of resumeOnboarding. It uses the same four stored values but wraps the fetch
     * with ServerConfigConsumer in mode 3 instead of 1.
     */
    public Single<ServerConfig> resumeOnboardingSingle() {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            Single<ServerConfig> interview = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage());
            ServerConfigConsumer consumer = new ServerConfigConsumer(this, 3);
            io.reactivex.internal.operators.single.e_2 withConsumer = new io.reactivex.internal.operators.single.e_2(interview, consumer, 2);
            int trap = 11 / 0;
            return withConsumer;
        }
        Single<ServerConfig> interview = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage());
        ServerConfigConsumer consumer = new ServerConfigConsumer(this, 3);
        return new io.reactivex.internal.operators.single.e_2(interview, consumer, 2);
    }

    /**
     * A null or empty faceCrop skips all decoding and returns null. Callers have to handle that
     * null instead of a path.
     */
    public String saveFaceCrop(String faceCrop, boolean useAlternateName) {
        if (faceCrop != null && !faceCrop.isEmpty()) {
            // The crop arrives as Base64 text decoded with flags 0, and the bitmap is decoded with
            // bounds of 600 by 600.
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceCrop, 0), 600, 600);
            // The image is saved under the images directory. Only the file name depends on
            // useAlternateName.
            File imagesDirectory = getImagesDirectory();
            String fileName;
            if (!useAlternateName) {
                int offset = 25 - TextUtils.getCapsMode("", 0, 0);
                char seed = (char) Color.green(0);
                int length = 18 - KeyEvent.getDeadChar(0, 0);
                Object[] out = new Object[1];
                decodeString(offset, seed, length, out);
                // The file name is built by decodeString and interned. It does not depend on the
                // content of faceCrop.
                fileName = ((String) out[0]).intern();
            } else {
                int step = primaryCounter + 71;
                secondaryCounter = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1) + 1;
                    char seed = (char) (android.os.Process.myTid() << 61);
                    int length = 25 / TextUtils.indexOf("", '\u0019');
                    Object[] out = new Object[1];
                    decodeString(offset, seed, length, out);
                    decoded = out[0];
                } else {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    char seed = (char) (android.os.Process.myTid() >> 22);
                    int length = TextUtils.indexOf("", '0') + 26;
                    Object[] out = new Object[1];
                    decodeString(offset, seed, length, out);
                    decoded = out[0];
                }
                fileName = ((String) decoded).intern();
            }
            // Returns the absolute path of the file that saveBitmapToFile reports.
            return BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName).getAbsolutePath();
        }
        int step = primaryCounter + 33;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 39 / 0;
        }
        return null;
    }

    public Flowable<BackIdScanResponse> sendBackIdScan(BackIdScanRequest imageData) {
        primaryCounter = (secondaryCounter + 7) % 128;
        // The double negation has no effect. This branch is taken exactly when isReady() is true.
        if (!!isReady()) {
            // Stage 0 of IdScanRequestFunction sends the back scan once the interview config has
            // been fetched again.
            Flowable result = resumeOnboarding().flatMap(new IdScanRequestFunction(this, imageData, 0));
            int step = primaryCounter + 77;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 27 / 0;
            }
            return result;
        }
        // Not ready: the back side goes straight to the remote source with the current token.
        Flowable<BackIdScanResponse> result = remoteDataSource.backIdScan(getToken(), imageData);
        primaryCounter = (secondaryCounter + 89) % 128;
        return result;
    }

    public Single<DeviceFingerprintResponse> sendDeviceInfo() {
        int step = secondaryCounter;
        // The Single is built around a factory that holds this repository with mode 3.
        DocumentSingleFactory factory = new DocumentSingleFactory(this, 3);
        io.reactivex.internal.operators.single.b_2 single = new io.reactivex.internal.operators.single.b_2(factory, 0);
        primaryCounter = (step + 37) % 128;
        return single;
    }

    public Flowable<BackIdScanResponse> sendDigitalIdPdf(BackIdScanRequest imageData) {
        primaryCounter = (secondaryCounter + 5) % 128;
        // The repository must come first in args, followed by the scan function in mode 2.
        // sendFrontIdScan passes the same dispatch ids with mode 1, so the mode is the only
        // difference between the two.
        Object[] args = {this, new IdScanRequestFunction(this, imageData, 2)};
        int key = SelfieCaptureViewModel$Keys.viewModelKey();
        Flowable result = (Flowable) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), -1729882596,
                SelfieCaptureViewModel$Keys.viewModelKey(), 1729882599, key, args);
        primaryCounter = (secondaryCounter + 53) % 128;
        return result;
    }

    public Flowable<ResponseSuccess> sendDocumentScan(DocumentType documentType, File data, String key,
            SignatureData signatureData, int cropData) {
        int step = secondaryCounter + 115;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            isReady();
            throw null;
        }
        if (!!isReady()) {
            // The scan parameters are captured by the lambda and sent with the ServerConfig
            // returned by the fetch. This keeps the upload from running before the resume
            // finishes.
            return resumeOnboarding().flatMap(serverConfig -> sendDocumentScanAfterResume(this, documentType, data, key, signatureData, cropData, (ServerConfig) serverConfig));
        }
        Flowable<ResponseSuccess> result = remoteDataSource.documentScan(getToken(), documentType, data, key, signatureData, cropData);
        int next = secondaryCounter + 71;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return result;
    }

    public Flowable<ResponseInterviewEventsSingle> sendEvent(EventData eventData) {
        secondaryCounter = (primaryCounter + 29) % 128;
        Object[] args = new Object[0];
        int key = SelfieCaptureViewModel$Keys.viewModelKey();
        // When the dispatched check returns true, the event is not sent. A locally built
        // ResponseInterviewEventsSingle is emitted instead, so callers can't tell from the type
        // whether a network call took place.
        if ((Boolean) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), 560322368,
                SelfieCaptureViewModel$Keys.viewModelKey(), -560322360, key, args)) {
            Flowable result = Flowable.just(new ResponseInterviewEventsSingle(""));
            secondaryCounter = (primaryCounter + 101) % 128;
            return result;
        }
        // Otherwise the event goes to the remote source with the current token.
        return remoteDataSource.sendEvent(getToken(), eventData);
    }

    public Flowable<BackIdScanResponse> sendFrontIdScan(BackIdScanRequest imageData) {
        int step = primaryCounter + 17;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = {this, new IdScanRequestFunction(this, imageData, 1)};
            int key = SelfieCaptureViewModel$Keys.viewModelKey();
            Flowable result = (Flowable) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), -1729882596,
                    SelfieCaptureViewModel$Keys.viewModelKey(), 1729882599, key, args);
            throw null;
        }
        // The front scan uses stage 1 of IdScanRequestFunction through the same dispatch ids as
        // the digital ID PDF.
        Object[] args = {this, new IdScanRequestFunction(this, imageData, 1)};
        int key = SelfieCaptureViewModel$Keys.viewModelKey();
        Flowable result = (Flowable) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), -1729882596,
                SelfieCaptureViewModel$Keys.viewModelKey(), 1729882599, key, args);
        primaryCounter = (secondaryCounter + 95) % 128;
        return result;
    }

    public Flowable<GeolocationResponse> sendGeolocation(double latitude, double longitude, String ip, String carrier,
            String connection, String deviceId, String networktype, String radioType, String simOperator,
            String simOperatorName, String userAgent) {
        primaryCounter = (secondaryCounter + 99) % 128;
        if (!!isReady()) {
            primaryCounter = (secondaryCounter + 77) % 128;
            // Every geolocation field is captured by the lambda and sent along with the fetched
            // ServerConfig.
            Flowable result = resumeOnboarding()
                    .flatMap(serverConfig -> sendGeolocationAfterResume(this, latitude, longitude, ip, carrier, connection, deviceId, networktype, radioType, simOperator, simOperatorName, userAgent, (ServerConfig) serverConfig));
            int step = secondaryCounter + 3;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return result;
        }
        // Element order is remote source, token, latitude, longitude, then the nine strings in
        // parameter order. Reordering them would give the dispatched call mismatched values.
        Object[] args = {remoteDataSource, getToken(), latitude, longitude, ip, carrier, connection, deviceId, networktype, radioType, simOperator, simOperatorName, userAgent};
        int key = TutorialSelfieContract.tutorialKey();
        int key1 = TutorialSelfieContract.tutorialKey();
        int key2 = TutorialSelfieContract.tutorialKey();
        return (Flowable) RemoteDataSource.dispatch(1163301575, args, key, key1, -1163301562,
                TutorialSelfieContract.tutorialKey(), key2);
    }

    public Flowable<ResponseSuccess> sendOtp(OtpRequest otpRequest) {
        int step = primaryCounter + 77;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            isReady();
            throw null;
        }
        if (isReady()) {
            secondaryCounter = (primaryCounter + 71) % 128;
            // OtpRequestFunction receives the mode first, ahead of the repository and the request,
            // unlike the other function wrappers in this class.
            Flowable result = resumeOnboarding().flatMap(new OtpRequestFunction(0, this, otpRequest));
            int next = secondaryCounter + 67;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }
        // Not ready: the OTP request goes straight to the remote source with the current token.
        return remoteDataSource.sendOtp(getToken(), otpRequest);
    }

    public Flowable<ResponseSuccess> sendSignature(File signatureData, SignatureData signatureDatas) {
        if (isReady()) {
            int step = primaryCounter + 45;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                resumeOnboarding().flatMap(new SignatureFunction(this, signatureData, signatureDatas, 3));
                throw null;
            }
            // Both the signature file and its SignatureData are passed to stage 3 of
            // SignatureFunction after the resume.
            Flowable result = resumeOnboarding().flatMap(new SignatureFunction(this, signatureData, signatureDatas, 3));
            primaryCounter = (secondaryCounter + 35) % 128;
            return result;
        }
        // The remote source must come first in args, followed by the token, the file and the
        // signature data.
        Object[] args = {remoteDataSource, getToken(), signatureData, signatureDatas};
        int key = TutorialSelfieContract.tutorialKey();
        int key1 = TutorialSelfieContract.tutorialKey();
        int key2 = TutorialSelfieContract.tutorialKey();
        Flowable result = (Flowable) RemoteDataSource.dispatch(1957280770, args, key, key1, -1957280770,
                TutorialSelfieContract.tutorialKey(), key2);
        int step = secondaryCounter + 37;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Flowable<ResponseSuccess> sendZoomedFrame(String imageData, String title) {
        primaryCounter = (secondaryCounter + 81) % 128;
        if (isReady()) {
            int step = secondaryCounter + 9;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                Flowable result = resumeOnboarding().flatMap(new TextPairFunction(this, imageData, title, 2));
                int trap = 31 / 0;
                return result;
            }
            // The image text and the title are passed together to stage 2 of TextPairFunction
            // after the resume.
            return resumeOnboarding().flatMap(new TextPairFunction(this, imageData, title, 2));
        }
        // Not ready: the zoomed frame is sent directly with the token, the image text and the
        // title.
        return remoteDataSource.zoomedFrame(getToken(), imageData, title);
    }

    public void setAddress(String address) {
        secondaryCounter = (primaryCounter + 69) % 128;
        // Routed through the local source's indirect dispatcher
        Object[] args = {localDataSource, address};
        int key = CameraOverlayContent.overlayKey();
        int key1 = CameraOverlayContent.overlayKey();
        int key2 = CameraOverlayContent.overlayKey();
        LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), -1047262907, key2, 1047262937, key, key1, args);
        secondaryCounter = (primaryCounter + 91) % 128;
    }

    public void setBirthDate(String birthDate) {
        int step = primaryCounter + 81;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            int trap = 31 / 0;
        } else {
            localDataSource.setBirthDate(birthDate);
        }
        int next = secondaryCounter + 23;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setBirthDateSecondId(String birthDate) {
        secondaryCounter = (primaryCounter + 75) % 128;
        localDataSource.setBirthDateSecondId(birthDate);
        int step = primaryCounter + 41;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setCameraPermissionRequested(boolean requested) {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCameraPermissionRequested(requested);
            throw null;
        }
        localDataSource.setCameraPermissionRequested(requested);
    }

    public void setCity(String city) {
        secondaryCounter = (primaryCounter + 49) % 128;
        localDataSource.setCity(city);
        primaryCounter = (secondaryCounter + 117) % 128;
    }

    public void setCurp(String curp) {
        int step = primaryCounter + 95;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            Object[] args = {localDataSource, curp};
            int key = CameraOverlayContent.overlayKey();
            int key1 = CameraOverlayContent.overlayKey();
            int key2 = CameraOverlayContent.overlayKey();
            LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), -1469894216, key2, 1469894243, key, key1, args);
            int next = secondaryCounter + 119;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return;
        }
        // The CURP value is written through the local source dispatcher with its own id pair, the
        // same way as the address.
        Object[] args = {localDataSource, curp};
        int key = CameraOverlayContent.overlayKey();
        int key1 = CameraOverlayContent.overlayKey();
        int key2 = CameraOverlayContent.overlayKey();
        LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), -1469894216, key2, 1469894243, key, key1, args);
        throw null;
    }

    public void setCurrentLocation(String location) {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCurrentLocation(location);
            int trap = 74 / 0;
            return;
        }
        localDataSource.setCurrentLocation(location);
    }

    public void setCurrentModule(Modules currentModule) {
        int step = primaryCounter = (secondaryCounter + 33) % 128;
        // The module is kept only in this field. Nothing in this setter writes it to the local
        // source.
        this.currentModule = currentModule;
        int next = step + 105;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setCurrentScreenName(ScreenName currentScreenName) {
        int step = primaryCounter + 71;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            this.currentScreenName = currentScreenName;
            throw null;
        }
        // The screen name is kept only in this field, the same as the module.
        this.currentScreenName = currentScreenName;
    }

    /**
     * Although deprecated, this still writes the token to the local source.
     */
    @Deprecated
    public void setCustomerToken(String customerToken) {
        primaryCounter = (secondaryCounter + 87) % 128;
        localDataSource.setCustomerToken(customerToken);
        int step = primaryCounter + 83;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
    }

    public void setDocumentNumber(String documentNumber) {
        secondaryCounter = (primaryCounter + 81) % 128;
        // The document number for the first ID is written through the dispatcher with its own id
        // pair. The second ID uses a separate pair.
        Object[] args = {localDataSource, documentNumber};
        int key = CameraOverlayContent.overlayKey();
        int key1 = CameraOverlayContent.overlayKey();
        int key2 = CameraOverlayContent.overlayKey();
        LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), 923692672, key2, -923692659, key, key1, args);
        primaryCounter = (secondaryCounter + 77) % 128;
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        int step = secondaryCounter + 27;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            Object[] args = {localDataSource, documentNumber};
            int key = CameraOverlayContent.overlayKey();
            int key1 = CameraOverlayContent.overlayKey();
            int key2 = CameraOverlayContent.overlayKey();
            LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), 498987311, key2, -498987285, key, key1, args);
            int trap = 22 / 0;
        } else {
            Object[] args = {localDataSource, documentNumber};
            int key = CameraOverlayContent.overlayKey();
            int key1 = CameraOverlayContent.overlayKey();
            int key2 = CameraOverlayContent.overlayKey();
            LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), 498987311, key2, -498987285, key, key1, args);
        }
        int next = secondaryCounter + 97;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int step = secondaryCounter;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        int next = step + 115;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int step = primaryCounter + 101;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            this.dynamicStylingAvailable = dynamicStylingAvailable;
            int trap = 36 / 0;
            return;
        }
        this.dynamicStylingAvailable = dynamicStylingAvailable;
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRAMAvailableForStreaming) {
        int step = primaryCounter = (secondaryCounter + 77) % 128;
        // The streaming RAM flag is kept in memory only.
        this.enoughRAMAvailableForStreaming = enoughRAMAvailableForStreaming;
        secondaryCounter = (step + 57) % 128;
    }

    public void setExpireAt(String expireAt) {
        primaryCounter = (secondaryCounter + 87) % 128;
        localDataSource.setExpireAt(expireAt);
        secondaryCounter = (primaryCounter + 103) % 128;
    }

    public void setExpireAtSecondId(String expireAt) {
        int step = primaryCounter + 1;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setExpireAtSecondId(expireAt);
            int trap = 81 / 0;
            return;
        }
        localDataSource.setExpireAtSecondId(expireAt);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int step = secondaryCounter + 105;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setExternalCustomerId(externalCustomerId);
            int trap = 54 / 0;
            return;
        }
        localDataSource.setExternalCustomerId(externalCustomerId);
    }

    public void setExternalId(String externalId) {
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setExternalId(externalId);
            throw null;
        }
        localDataSource.setExternalId(externalId);
    }

    public void setFaceAuthenticationHint(String hint) {
        secondaryCounter = (primaryCounter + 69) % 128;
        localDataSource.setFaceAuthenticationHint(hint);
        int step = secondaryCounter + 39;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public Completable setFaces(List<FaceInfo> videoFaceTracks) {
        int step = primaryCounter + 77;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // The list of face tracks is handed to the local source unchanged, and its Completable is
        // returned.
        Completable result = localDataSource.setFaces(videoFaceTracks);
        if (parity == 0) {
            int trap = 18 / 0;
        }
        return result;
    }

    public void setFirstName(String firstName) {
        int step = primaryCounter + 53;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFirstName(firstName);
            int trap = 69 / 0;
        } else {
            localDataSource.setFirstName(firstName);
        }
        primaryCounter = (secondaryCounter + 81) % 128;
    }

    public void setFullName(String fullName) {
        secondaryCounter = (primaryCounter + 29) % 128;
        // The first-ID full name goes to the local source. The second ID has its own setter below.
        localDataSource.setFullName(fullName);
        primaryCounter = (secondaryCounter + 65) % 128;
    }

    public void setFullNameSecondId(String fullName) {
        primaryCounter = (secondaryCounter + 95) % 128;
        localDataSource.setFullNameSecondId(fullName);
        int step = primaryCounter + 73;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
