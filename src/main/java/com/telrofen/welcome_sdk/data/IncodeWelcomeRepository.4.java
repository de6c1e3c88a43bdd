package com.telrofen.welcome_sdk.data;

import androidx.core.util.Pair;
import android.util.Base64;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SdkUtils;
import com.telrofen.welcome_sdk.data.crypto.StringTable;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ApproveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.AntifraudResponse;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidation2;
import com.telrofen.welcome_sdk.data.remote.beans.KybResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel$Seed;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

/**
 * Holds the remote and local data sources and routes each request through the remote one with the
 * session token.
 */
public class IncodeWelcomeRepository {
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final boolean debugMode;

    private static char[] charTable;

    private boolean captureMode;

    /**
     * Both counters are static, so every instance shares them. Each update reduces the value
     * modulo 128, so it stays in 0..127; for example, stepCounter 10 plus 87 gives
     * callSequenceBase 97.
     */
    private static int stepCounter;
    private static int callSequenceBase;

    private int nfcMaxRetries;

    /**
     * Runs the back-ID scan with the given token, not getToken(). Any error from the scan is
     * replaced by the stream that ErrorResumeFunction(0) supplies, so callers do not see the raw
     * failure.
     */
    private Observable fetchConsentWithFallback(final BackIdScanRequest request, final String token) {
        final int counter = callSequenceBase + 73;
        stepCounter = counter % 128;
        final boolean odd = counter % 2 != 0;
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        Observable<BackIdScanResponse> scan;
        if (odd) {
            scan = remoteDataSource.scanBackId(token, request).onErrorResumeNext(new ErrorResumeFunction(0));
            int dividend = 24;
            int divisor = 0;
            dividend /= divisor;
        } else {
            scan = remoteDataSource.scanBackId(token, request).onErrorResumeNext(new ErrorResumeFunction(0));
        }
        final int next = callSequenceBase + 33;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return scan;
    }

    /**
     * The argument array must stay in the order { repository, first, second, third }, because the
     * dispatch target reads it by position.
     */
    private Single fetchCombinedInfo(final String first, final String second, final String third) {
        final Object[] args = new Object[] { this, first, second, third };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (Single) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1293678680,
                SelfieCaptureViewModel$Seed.value(), 1293678681, seed, args);
    }

    /**
     * Expects args as { repository, Boolean, CorrectionState }, the same order
     * checkCorrectionAsync builds. The Boolean is unboxed, so a null in that slot throws
     * NullPointerException.
     */
    private static Object dispatchVideoSelfieCompareFrontId(final Object[] args) {
        final IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) args[0];
        ((Boolean) args[1]).booleanValue();
        final CorrectionState correctionState = (CorrectionState) args[2];
        final int counter = stepCounter + 125;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            incodeWelcomeRepository.remoteDataSource.getFaceResult(incodeWelcomeRepository.getToken());
            throw null;
        }
        // Fetches the face result for the current session token from getToken().
        final Observable<FaceResult> faceResult = incodeWelcomeRepository.remoteDataSource.getFaceResult(incodeWelcomeRepository.getToken());

        callSequenceBase = (stepCounter + 65) % 128;
        return faceResult;
    }

    private ObservableSource checkCorrectionAsync(final boolean flag, final CorrectionState correctionState) {
        final Object[] args = new Object[] { this, flag, correctionState };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 679417511,
                SelfieCaptureViewModel$Seed.value(), -679417505, seed, args);
    }

    /**
     * The array order { source, request, function, token } must match what encryptAndSend unpacks.
     */
    private static Observable createVideoRequest(final String source, final AssetInfoRequest assetInfoRequest, final Xb.h_2 function, final String token) {
        final Object[] args = new Object[] { source, assetInfoRequest, function, token };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (Observable) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1792598939,
                SelfieCaptureViewModel$Seed.value(), 1792598939, seed, args);
    }

    /**
     * Shifts the given stream's emissions by three seconds and returns the delayed stream. The
     * input stream itself is left unchanged.
     */
    private static ObservableSource delayThreeSeconds(final Observable flowable) {
        final int counter = stepCounter + 65;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            flowable.delay(3L, TimeUnit.SECONDS);
            throw null;
        }
        final Observable delay = flowable.delay(3L, TimeUnit.SECONDS);

        stepCounter = (callSequenceBase + 63) % 128;
        return delay;
    }

    /**
     * Applies the supplied function to the current session token. The function's result must be an
     * ObservableSource or the cast fails.
     */
    private ObservableSource fetchWithFunction(final Function function, final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 115;
        stepCounter = counter % 128;
        final boolean odd = counter % 2 != 0;
        final ObservableSource result = (ObservableSource) function.apply(this.getToken());
        if (odd) {
            int dividend = 19;
            int divisor = 0;
            dividend /= divisor;
        }
        return result;
    }

    private static void runCallback(final Function0 function0, final Disposable handle) {
        final Object[] args = new Object[] { function0, handle };
        final int seed = SelfieCaptureViewModel$Seed.value();
        dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1317424061,
                SelfieCaptureViewModel$Seed.value(), 1317424068, seed, args);
    }

    private ObservableSource verifyFaceAsyncWrapper(final String value, final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 87) % 128;
        final Observable<ResponseVerifyFace> verifyFace = this.verifyFace(value);
        final int counter = callSequenceBase + 11;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return verifyFace;
    }

    private ObservableSource processAntifraudAsync(final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 109) % 128;
        final Observable<AntifraudResponse> processAntifraud = this.processAntifraud();

        callSequenceBase = (stepCounter + 65) % 128;
        return processAntifraud;
    }

    private ObservableSource addConsentAsync(final boolean flag, final String value, final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 67;
        stepCounter = counter % 128;
        final boolean odd = counter % 2 != 0;
        final Observable<ResponseSuccess> addConsent = this.addConsent(flag, value);
        if (odd) {
            int dividend = 6;
            int divisor = 0;
            dividend /= divisor;
        }
        return addConsent;
    }

    /**
     * The RemoteDataSource dispatch call gets { remoteDataSource, token, flag } in that order. Its
     * result is then chained through AccountUser and GetDeviceMarkerUseCase, and that order of the
     * two flatMaps is kept in both branches.
     */
    private Observable<Pair> fetchIdSummaryList(final boolean flag) {
        final int counter = callSequenceBase + 123;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            final Object[] args = new Object[] { this.remoteDataSource, this.getToken(), flag };
            final int seed = TutorialSelfieContract.seed();
            final int seed2 = TutorialSelfieContract.seed();
            final int seed3 = TutorialSelfieContract.seed();
            final Observable summary = ((Observable) RemoteDataSource.dispatch(-942767054, args, seed, seed2, 942767066,
                    TutorialSelfieContract.seed(), seed3)).flatMap(new AccountUser(this, flag, 0)).flatMap(new GetDeviceMarkerUseCase(this, 4));
            int dividend = 97;
            int divisor = 0;
            dividend /= divisor;
            return summary;
        }
        final Object[] args = new Object[] { this.remoteDataSource, this.getToken(), flag };
        final int seed = TutorialSelfieContract.seed();
        final int seed2 = TutorialSelfieContract.seed();
        final int seed3 = TutorialSelfieContract.seed();
        return ((Observable) RemoteDataSource.dispatch(-942767054, args, seed, seed2, 942767066,
                TutorialSelfieContract.seed(), seed3)).flatMap(new AccountUser(this, flag, 0)).flatMap(new GetDeviceMarkerUseCase(this, 4));
    }

    /**
     * Stores the OCR names as a side effect, then hands back the approve response unchanged so the
     * chain keeps carrying it.
     */
    private ApproveResponse applyOcrData(final ApproveResponse approveResponse, final ResponseOCRData responseOCRData) {
        callSequenceBase = (stepCounter + 59) % 128;
        setNamesFromOcr(responseOCRData);
        callSequenceBase = (stepCounter + 21) % 128;
        return approveResponse;
    }

    /**
     * first and second go to uploadConsentForm in that order, ahead of the map. The parameter
     * named third is not passed on.
     */
    private Observable uploadConsentForm(final Map map, final boolean flag, final String first, final String second, final String third) {
        final int counter = stepCounter + 59;
        callSequenceBase = counter % 128;
        final boolean odd = counter % 2 != 0;
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (!odd) {
            remoteDataSource.uploadConsentForm(first, second, map, flag);
            throw null;
        }
        final Observable<ConsentResult> consentResult = remoteDataSource.uploadConsentForm(first, second, map, flag);
        callSequenceBase = (stepCounter + 107) % 128;
        return consentResult;
    }

    private boolean isCorrectionFinished(final CorrectionState correctionState) {
        final Object[] args = new Object[] { this, correctionState };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (Boolean) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 1103370071,
                SelfieCaptureViewModel$Seed.value(), -1103370055, seed, args);
    }

    private ObservableSource completeSuccessAsync(final boolean flag, final ResponseSuccess responseSuccess) {
        final Object[] args = new Object[] { this, flag, responseSuccess };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1346233841,
                SelfieCaptureViewModel$Seed.value(), 1346233854, seed, args);
    }

    private SingleSource submitConsentInfoAsync(final ConsentInfo consentInfo, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, consentInfo, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (SingleSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 1921998380,
                SelfieCaptureViewModel$Seed.value(), -1921998371, seed, args);
    }

    /**
     * Replaces the stored customer token with the one in the approve response. Later calls that
     * read the customer token see the new value.
     */
    private void setCustomerTokenFrom(final ApproveResponse approveResponse) {
        callSequenceBase = (stepCounter + 55) % 128;
        this.setCustomerToken(approveResponse.getToken());
        final int counter = stepCounter + 31;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            final int quotient = 15 / 0;
        }
    }

    private Observable submitEkyb(final EKYBForm ekybForm, final String token) {
        final int counter = stepCounter + 119;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Observable<KybResponse> kybResponse = this.remoteDataSource.submitEkyb(token, ekybForm);
        if (even) {
            int dividend = 58;
            int divisor = 0;
            dividend /= divisor;
        }

        stepCounter = (callSequenceBase + 121) % 128;
        return kybResponse;
    }

    private ObservableSource isManualCorrectionFinishedAsync(final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 5;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            this.isManualCorrectionFinished();
            throw null;
        }
        return this.isManualCorrectionFinished();
    }

    private ObservableSource processGovernmentValidationAsync(final ServerConfig serverConfig) {
        stepCounter = (callSequenceBase + 73) % 128;
        final Observable<GovernmentValidation2> processGovernmentValidation = this.processGovernmentValidation();

        final int counter = callSequenceBase + 61;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return processGovernmentValidation;
    }

    private ObservableSource addUserConsentAsync(final String first, final String second, final boolean flag, final ServerConfig serverConfig) {
        stepCounter = (callSequenceBase + 83) % 128;
        final Observable<ResponseSuccess> addUserConsent = this.addUserConsent(first, second, flag);

        callSequenceBase = (stepCounter + 27) % 128;
        return addUserConsent;
    }

    /**
     * Turns a failed request into an error stream. Only an HTTP 400 whose JSON body has "status"
     * 4019 becomes a PxEndpointType(0) error.
     */
    private static ObservableSource mapHttpError(final Throwable t) {
        if (t instanceof HttpException) {
            stepCounter = (callSequenceBase + 111) % 128;
            final HttpException ex = (HttpException) t;
            if (ex.code() == 400) {
                Observable error = null;
                try {
                    // The error body is read as a string here. Any exception while reading or
                    // parsing it is logged and treated as "not 4019".
                    final JSONObject jsonObject = new JSONObject(ex.response().errorBody().string());
                    if (jsonObject.optInt("status") == 4019) {
                        final int counter = stepCounter + 25;
                        callSequenceBase = counter % 128;
                        if (counter % 2 == 0) {
                            Observable.error(new PxEndpointType(0));
                            throw null;
                        }
                        error = Observable.error(new PxEndpointType(0));
                    }
                }
                catch (Exception parseError) {
                    ff.e_2.a.e(parseError, "Couldn't parse error", new Object[0]);
                }
                // error stays null unless the 4019 check matched. In that case the code falls
                // through to the generic handling below.
                if (error != null) {
                    final int next = stepCounter + 1;
                    callSequenceBase = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return error;
                }
            }
        }
        // Unwraps one level of cause when there is one, so the stream carries the underlying
        // failure. Otherwise it carries the original throwable.
        if (t.getCause() != null) {
            final int counter = callSequenceBase + 87;
            stepCounter = counter % 128;
            if (counter % 2 != 0) {
                Observable.error(t.getCause());
                throw null;
            }
            return Observable.error(t.getCause());
        }
        else {
            return Observable.error(t);
        }
    }

    /**
     * Pushes an empty OCRData onto the OCR bus before logging. Subscribers then get a value even
     * when the OCR request failed.
     */
    private static void handleOcrError(final Throwable t) {
        callSequenceBase = (stepCounter + 3) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        ff.e_2.a(t);
        callSequenceBase = (stepCounter + 93) % 128;
    }

    private SingleSource assetInfoAsync(final AssetInfoRequest assetInfoRequest, final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 113) % 128;
        final Single<ResponseSuccess> assetInfo = this.assetInfo(assetInfoRequest);

        final int counter = callSequenceBase + 55;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return assetInfo;
    }

    /**
     * The types array decides both which images are requested and, through saveImagesToDisk, which
     * ones are written.
     */
    private ObservableSource getImagesAsync(final ImageType[] types, final boolean flag, final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 87) % 128;
        final Observable<ResponseGetImages> images = this.getImages(types, flag);

        stepCounter = (callSequenceBase + 83) % 128;
        return images;
    }

    private ObservableSource videoSelfieCompareFrontIdOcrAsync(final String value, final ServerConfig serverConfig) {
        final int counter = stepCounter + 5;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr = this.videoSelfieCompareFrontIdOcr(value);
        if (even) {
            int dividend = 73;
            int divisor = 0;
            dividend /= divisor;
        }
        return videoSelfieCompareFrontIdOcr;
    }

    /**
     * Uses the token from the approve response rather than getToken(), so it can only run after
     * approval has produced that response.
     */
    private ObservableSource fetchOcrDataAsync(final ApproveResponse approveResponse) {
        stepCounter = (callSequenceBase + 79) % 128;
        final Observable<ResponseOCRData> fetchOCRData = this.fetchOCRData(approveResponse.getToken());

        callSequenceBase = (stepCounter + 63) % 128;
        return fetchOCRData;
    }

    /**
     * Matches faces with the current session token, passing the match type and flag through
     * unchanged.
     */
    private SingleSource matchFaceAsync(final FaceMatch.MatchType matchType, final boolean flag, final ServerConfig serverConfig) {
        final int counter = stepCounter + 67;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            this.remoteDataSource.matchFace(this.getToken(), matchType, flag);
            throw null;
        }
        final Single<FaceMatchResponse> faceMatch = this.remoteDataSource.matchFace(this.getToken(), matchType, flag);

        callSequenceBase = (stepCounter + 91) % 128;
        return faceMatch;
    }

    private ObservableSource fetchResultsAsync(final boolean flag, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, flag, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1195635148,
                SelfieCaptureViewModel$Seed.value(), 1195635160, seed, args);
    }

    /**
     * Expects args as { source, AssetInfoRequest, Xb.h_2 function, token }. The function receives
     * the token, the source joined with a value derived from it, and a signed token built from the
     * request.
     */
    private static Object encryptAndSend(final Object[] args) {
        final String source = (String) args[0];
        final AssetInfoRequest assetInfoRequest = (AssetInfoRequest) args[1];
        final Xb.h_2 function = (Xb.h_2) args[2];
        final String token = (String) args[3];
        final int counter = stepCounter + 33;
        callSequenceBase = counter % 128;
        final boolean odd = counter % 2 != 0;
        Observable flowable;
        try {
            if (odd) {
                final Object[] keyArgs = new Object[] { source, SdkUtils.instance() };
                final int seed = ExceptionMapper.seed();
                final int seed2 = ExceptionMapper.seed();
                final int seed3 = ExceptionMapper.seed();
                flowable = (Observable) function.a(token,
                        SdkUtils.join(source,
                                (String) SdkUtils.dispatch(1538733184, keyArgs, -1538733183,
                                        ExceptionMapper.seed(), seed, seed2, seed3)),
                        StringTable.buildSignedToken(assetInfoRequest));
            } else {
                final Object[] keyArgs = new Object[] { source, SdkUtils.instance() };
                final int seed = ExceptionMapper.seed();
                final int seed2 = ExceptionMapper.seed();
                final int seed3 = ExceptionMapper.seed();
                final Observable unused = (Observable) function.a(token,
                        SdkUtils.join(source,
                                (String) SdkUtils.dispatch(1538733184, keyArgs, -1538733183,
                                        ExceptionMapper.seed(), seed, seed2, seed3)),
                        StringTable.buildSignedToken(assetInfoRequest));
                throw null;
            }
        }
        catch (Exception ex) {
            ff.e_2.a.e(ex, "Couldn't encrypt content.", new Object[0]);
            return Observable.error(ex);
        }

        final int next = stepCounter + 73;
        callSequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return flowable;
    }

    /**
     * Requests the combined consent for first and second, in that order.
     */
    private SingleSource getCombinedConsentAsync(final String first, final String second, final ServerConfig serverConfig) {
        final int counter = stepCounter + 1;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Single<ResponseCombinedConsent> combinedConsent = this.getCombinedConsent(first, second);
        if (even) {
            int dividend = 10;
            int divisor = 0;
            dividend /= divisor;
        }
        final int next = callSequenceBase + 91;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            int dividend = 23;
            int divisor = 0;
            dividend /= divisor;
        }
        return combinedConsent;
    }

    private ObservableSource fetchIdSummaryAsync(final IdProcessResult idProcessResult, final ServerConfig serverConfig) {
        final int counter = stepCounter + 87;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Observable<Pair> fetchIdSummary = this.fetchIdSummary(idProcessResult);
        if (even) {
            int dividend = 13;
            final int divisor = 0;
            dividend /= divisor;
        }
        return fetchIdSummary;
    }

    private ObservableSource sendZoomedFrameAsync(final String first, final String second, final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 121;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            this.sendZoomedFrame(first, second);
            throw null;
        }
        return this.sendZoomedFrame(first, second);
    }

    private ObservableSource verifyFaceAsync(final String value, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, value, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1411723224,
                SelfieCaptureViewModel$Seed.value(), 1411723242, seed, args);
    }

    /**
     * The array order { repository, documentType, file, name, options, index, serverConfig } must
     * match what the dispatch target unpacks.
     */
    private ObservableSource submitDocument(final DocumentType documentType, final File file, final String name, final com.telrofen.welcome_sdk.data.remote.DocumentUpload.Options options, final int index, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, documentType, file, name, options, index, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1757021781,
                SelfieCaptureViewModel$Seed.value(), 1757021783, seed, args);
    }

    // Decodes each returned base64 image and stores it under its image path.
    private ResponseGetImages saveImagesToDisk(final ImageType[] types, final ResponseGetImages responseGetImages) {
        // A type is skipped when it has no returned image or no image path. Skipping one type does
        // not stop the loop. An empty types array writes nothing.
        for (int i = 0; i < types.length; ++i) {
            final String image = responseGetImages.getImage(types[i]);
            final String imagePath = ImageType.getImagePath(types[i]);
            if (image != null) {
                final int counter = stepCounter + 125;
                int next = counter % 128;
                callSequenceBase = next;
                if (counter % 2 == 0) {
                    throw null;
                }
                if (imagePath != null) {
                    next += 111;
                    stepCounter = next % 128;
                    // The base64 flag follows counter parity. Android Base64 flag 1 is NO_PADDING
                    // and 0 is DEFAULT.
                    BitmapUtils.saveBitmapToFile(next % 2 != 0
                            ? BitmapUtils.decodeByteArray(Base64.decode(image, 1), 25776, 23429)
                            : BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600), this.getImagesDirectory(),
                            imagePath);
                }
            }
        }
        // Returns the response object it was given, so it can be used inside a map step.
        return responseGetImages;
    }

    /**
     * Copies five name fields from the OCR data in this order: full, first, last, given MRZ, last
     * MRZ. Values are passed as read, including nulls.
     */
    private void setNamesFromOcr(final ResponseOCRData responseOCRData) {
        callSequenceBase = (stepCounter + 7) % 128;
        this.setFullName(responseOCRData.getFullName());
        this.setFirstName(responseOCRData.getFirstName());
        this.setLastName(responseOCRData.getLastName());
        this.setGivenNameMrz(responseOCRData.getGivenNameMrz());
        this.setLastNameMrz(responseOCRData.getLastNameMrz());
        stepCounter = (callSequenceBase + 99) % 128;
    }

    /**
     * Pairs the ID process result with the process info in one summary object.
     */
    private static Pair createIdSummary(final IdProcessResult idProcessResult, final ProcessInfo processInfo) {
        final Pair summary = new Pair(idProcessResult, processInfo);
        final int counter = stepCounter + 69;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return summary;
    }

    /**
     * Passes phone and both flags straight to addPhone.
     */
    private ObservableSource addPhoneAsync(final String phone, final boolean flag, final boolean otherFlag, final ServerConfig serverConfig) {
        final int counter = stepCounter + 101;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            this.addPhone(phone, flag, otherFlag);
            throw null;
        }
        return this.addPhone(phone, flag, otherFlag);
    }

    /**
     * The floats are boxed into the argument array in x, y order, after value and before
     * serverConfig.
     */
    private SingleSource sendCoordinatesAsync(final String value, final float x, final float y, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, value, x, y, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (SingleSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 1075227916,
                SelfieCaptureViewModel$Seed.value(), -1075227899, seed, args);
    }
}
