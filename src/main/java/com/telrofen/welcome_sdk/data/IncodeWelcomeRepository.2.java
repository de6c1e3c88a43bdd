package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.guard.strings.DecodeCursor;
import com.guard.strings.reflect.MethodCache;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper;
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier;
import com.telrofen.welcome_sdk.commons.utils.SdkUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.DeviceFingerprintResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.PaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseImportRecordings;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.BaseFragment;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;
import java.lang.reflect.Method;
import java.util.Map;
import pair.ResultPair;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import reactive.ScanOutcome;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Repository behind the SDK flows. It holds per-session state, such as screen, retry and progress
 * flags, and passes each operation to localDataSource or remoteDataSource, usually with the
 * session token from getToken().
 */
public class IncodeWelcomeRepository {
    private static final byte[] encodedBytes = null;
    private static final int encodedSeed;
    private static int stringSequenceBase;
    private static int stringStepCounter;
    /**
     * callSequenceBase and stepCounter are always reassigned modulo 128, so each stays within 0 to
     * 127 as long as it starts non-negative.
     */
    private static int callSequenceBase;
    private static int stepCounter;
    private static char[] encodedChars;
    private static long decodeKey;
    private int nfcMaxRetries;
    private boolean captureMode;
    private boolean resumeRequested;
    private int attemptCount;
    private boolean sessionStarted;
    private ScreenName currentScreen;
    private boolean moduleInProgress;
    private boolean uploadPending;
    private String sessionLabel;
    private final boolean debugMode;
    private int retryCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    // Routes a call to one of the repository's operations, selected by an opaque key computed from the arguments.
    public static Object dispatch(int first, int second, int third, int fourth, int fifth, int sixth, Object[] args) {
        int invThird = ~third;
        int invFifth = ~fifth;
        int maskA = ~(invFifth | third);
        int maskB = ~(invThird | fifth);
        int termA = ~(~sixth | invThird) | maskA | maskB;
        int termB = ~(invFifth | invThird | sixth);
        int termC = ~(sixth | invThird) | (maskA | maskB);
        int mixed = com.google.android.datatransport.runtime.a_2.A(fourth, 1687666023, 2052055731 * second + (fifth + third + first));
        // The case number is computed from all six int arguments, so a caller must pass the exact
        // combination that maps to the wanted case. Every inline case expects the repository in
        // args[0], followed by that case's own arguments in fixed order. Any other result falls
        // through to handleDefaultArgs.
        switch (com.google.android.datatransport.runtime.a_2.c(mixed, -2088042496,
                fourth * 1023530015 + (second * 706030027 + (first * 1533266057
                + (termC * 400 + (termB * -1200 + (termA * -800 + (third * 1533266457 + (fifth * 1533266457 + 1248777597))))))),
                1434255360,
                2121465856 * mixed + (-741212160 * fourth + (632946688 * second + (2019426304 * first + (308769040 * termC
                + (-926307120 * termB + (-617538080 * termA + (-1966771951 * third + (fifth * -1966771951 + 1000013824)))))))))) {
            case 1:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    Object[] saltArgs = new Object[2];
                    String input = (String) args[1];
                    saltArgs[0] = input;
                    String secondArg = (String) args[2];
                    String thirdArg = (String) args[3];
                    stepCounter = (callSequenceBase + 77) % 128;
                    // The second salt argument is the device seed. The salted result is combined
                    // with args[1] and sent as the third importRecordings argument.
                    saltArgs[1] = SdkUtils.deviceSeed();
                    int noiseA = ExceptionMapper.elapsedCpuTime();
                    int noiseB = ExceptionMapper.elapsedCpuTime();
                    int noiseC = ExceptionMapper.elapsedCpuTime();
                    String combined = SdkUtils.combine(input,
                            (String) SdkUtils.dispatch(1538733184, saltArgs, -1538733183,
                            ExceptionMapper.elapsedCpuTime(), noiseA, noiseB, noiseC));
                    // Note the order: importRecordings receives args[3], then args[2], then the
                    // combined string, not the order in which they arrive in args.
                    Single<ResponseImportRecordings> single = repository.remoteDataSource.importRecordings(thirdArg, secondArg, combined);
                    stepCounter = (callSequenceBase + 69) % 128;
                    return single;
                }
            case 2:
                return forwardArgs(args);
            case 3:
                return executeArgs(args);
            case 4:
                return invokeWithArgs(args);
            case 5:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseOCRData data = (ResponseOCRData) args[1];
                    repository.setFullName(data.getFullName());
                    repository.setFirstName(data.getFirstName());
                    repository.setMiddleName(data.getMiddleName());
                    repository.setLastName(data.getLastName());
                    repository.setGender(data.getGender());
                    repository.setAddress(data.getAddress());
                    repository.setGivenNameMrz(data.getGivenNameMrz());
                    repository.setLastNameMrz(data.getLastNameMrz());
                    ResponseOCRData.AddressFields addressFields = data.getAddressFields();
                    repository.setState(addressFields.getState());
                    repository.setCity(addressFields.getCity());
                    repository.setStreet(addressFields.getStreet());
                    repository.setPostalCode(addressFields.getPostalCode());
                    repository.setBirthDate(data.getBirthDate());
                    repository.setIssuingCountry(data.getIssuingCountry());
                    repository.setCurp(data.getCurp());
                    repository.setIdCic(data.getCic());
                    // Both getExtendedOcrJsonData() and getAddressFields() are dereferenced
                    // without a check, so the OCR response must carry both maps.
                    Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
                    Object documentNumber = extendedOcrJsonData.get("documentNumber");
                    // If the extended data has no documentNumber, the CIC is used in its place. An
                    // empty or null CIC becomes "", so setDocumentNumber never receives null on
                    // this path.
                    if (documentNumber == null) {
                        String cic = data.getCic();
                        if (TextUtils.isEmpty(cic)) {
                            callSequenceBase = (stepCounter + 29) % 128;
                            cic = "";
                        }
                        repository.setDocumentNumber(cic);
                    } else {
                        repository.setDocumentNumber(documentNumber.toString());
                    }
                    Object expireAt = extendedOcrJsonData.get("expireAt");
                    // A missing expireAt is stored as "" rather than left unset, which overwrites
                    // any expiry kept from an earlier document.
                    if (expireAt == null) {
                        repository.setExpireAt("");
                        return null;
                    }
                    repository.setExpireAt(expireAt.toString());
                    stepCounter = (callSequenceBase + 13) % 128;
                    return null;
                }
            case 6:
                return runWithArgs(args);
            case 7:
                return performArgs(args);
            case 8:
                callSequenceBase = (stepCounter + 107) % 128;
                // Reads the mode from the IncodeWelcome singleton on every call, so a change to
                // capture-only mode takes effect on the next dispatch.
                if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                    stepCounter = (callSequenceBase + 43) % 128;
                    return Boolean.FALSE;
                }
                callSequenceBase = (stepCounter + 39) % 128;
                return Boolean.TRUE;
            case 9:
                return resolveArgs(args);
            case 10:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    callSequenceBase = (stepCounter + 79) % 128;
                    Flowable<ResponseSuccess> flowable = repository.processLaborHistory(value);
                    stepCounter = (callSequenceBase + 115) % 128;
                    return flowable;
                }
            case 11:
                return processArgs(args);
            case 12:
                return processFaceVideoSelfieFromArgs(args);
            case 13:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseSuccess success = (ResponseSuccess) args[2];
                    callSequenceBase = (stepCounter + 65) % 128;
                    // In submit-only mode no ID processing request is made. The result is SUCCESS
                    // with empty OCR data, and the second element of the pair is null.
                    if (isSubmitOnly()) {
                        return Flowable.just(new ResultPair(new IdProcessResult(ResultCode.SUCCESS,
                                IncodeWelcome.OCRData.createEmpty()), null));
                    }
                    Flowable<ResultPair> flowable = repository.processIdResult(booleanValue);
                    stepCounter = (callSequenceBase + 119) % 128;
                    return flowable;
                }
            case 14:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    BackIdScanRequest request = (BackIdScanRequest) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    stepCounter = (callSequenceBase + 21) % 128;
                    Flowable<BackIdScanResponse> flowable = repository.sendBackIdScan(request);
                    callSequenceBase = (stepCounter + 51) % 128;
                    return flowable;
                }
            case 15:
                return fetchConsentFromArgs(args);
            case 16:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    CorrectionState state = (CorrectionState) args[1];
                    callSequenceBase = (stepCounter + 89) % 128;
                    // Returns FALSE only when correction is disabled and nfcMaxRetries is not 7.
                    // Either an enabled CorrectionState or nfcMaxRetries equal to 7 gives TRUE.
                    if (!state.isEnabled() && repository.nfcMaxRetries != 7) {
                        stepCounter = (callSequenceBase + 125) % 128;
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
            case 17:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    // Any Number is accepted for these two values and narrowed to float before
                    // reaching addVoiceConsentFace.
                    float floatValue = ((Number) args[2]).floatValue();
                    float floatValue1 = ((Number) args[3]).floatValue();
                    ServerConfig config = (ServerConfig) args[4];
                    callSequenceBase = (stepCounter + 65) % 128;
                    Single<ResponseSuccess> single = repository.addVoiceConsentFace(value, floatValue, floatValue1);
                    callSequenceBase = (stepCounter + 123) % 128;
                    return single;
                }
            case 18:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    callSequenceBase = (stepCounter + 11) % 128;
                    Flowable<ResponseSuccess> flowable = repository.videoSelfieCompareBackIdOcr(value);
                    stepCounter = (callSequenceBase + 63) % 128;
                    return flowable;
                }
            default:
                return handleDefaultArgs(args);
        }
    }

    /**
     * Copies the session fields of config into the repository: the token first, then the interview
     * id and code, the opt-in flag and the opt-in company name.
     */
    private void applySessionConfig(ServerConfig config) {
        int next = callSequenceBase + 19;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            Object[] tokenArgs = {config};
            int noiseA = BaseFragment.noiseValue();
            int noiseB = BaseFragment.noiseValue();
            int noiseC = BaseFragment.noiseValue();
            // The token is read from config through ServerConfig.dispatch and not through a
            // getter. The three noise values are passed along with it.
            setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
            setInterviewId(config.getInterviewId());
            setInterviewCode(config.getInterviewCode());
            setOptInEnabled(config.isOptInEnabled());
            setOptInCompanyName(config.getOptInCompanyName());
            return;
        }
        Object[] tokenArgs = {config};
        int noiseA = BaseFragment.noiseValue();
        int noiseB = BaseFragment.noiseValue();
        int noiseC = BaseFragment.noiseValue();
        setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
        setInterviewId(config.getInterviewId());
        setInterviewCode(config.getInterviewCode());
        setOptInEnabled(config.isOptInEnabled());
        setOptInCompanyName(config.getOptInCompanyName());
        throw null;
    }

    /**
     * Starts the payment proof upload for the session. config is not read.
     */
    private ScanOutcome processPaymentProofStep(ServerConfig config) {
        stepCounter = (callSequenceBase + 25) % 128;
        Flowable<ResponseSuccess> flowable = processPaymentProof();
        int next = stepCounter + 125;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            int unused = 56 / 0;
        }
        return flowable;
    }

    /**
     * Same copy as applySessionConfig, done without any branch.
     */
    private void storeSessionConfig(ServerConfig config) {
        callSequenceBase = (stepCounter + 87) % 128;
        Object[] tokenArgs = {config};
        int noiseA = BaseFragment.noiseValue();
        int noiseB = BaseFragment.noiseValue();
        int noiseC = BaseFragment.noiseValue();
        setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
        setInterviewId(config.getInterviewId());
        setInterviewCode(config.getInterviewCode());
        setOptInEnabled(config.isOptInEnabled());
        setOptInCompanyName(config.getOptInCompanyName());
        stepCounter = (callSequenceBase + 1) % 128;
    }

    /**
     * Fetches payment proof info for the session. config is not read.
     */
    private ScanOutcome paymentProofInfoStep(ServerConfig config) {
        callSequenceBase = (stepCounter + 9) % 128;
        Flowable<PaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        callSequenceBase = (stepCounter + 51) % 128;
        return paymentProofInfo;
    }

    /**
     * clearSession runs before the setters, so the values from config are the last ones written
     * and remain after the reset.
     */
    private void resetAndStoreSessionConfig(ServerConfig config) {
        int next = callSequenceBase + 39;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            clearSession();
            Object[] tokenArgs = {config};
            int noiseA = BaseFragment.noiseValue();
            int noiseB = BaseFragment.noiseValue();
            int noiseC = BaseFragment.noiseValue();
            setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
            setInterviewId(config.getInterviewId());
            setInterviewCode(config.getInterviewCode());
            setOptInEnabled(config.isOptInEnabled());
            setOptInCompanyName(config.getOptInCompanyName());
            int unused = 50 / 0;
        } else {
            clearSession();
            Object[] tokenArgs = {config};
            int noiseA = BaseFragment.noiseValue();
            int noiseB = BaseFragment.noiseValue();
            int noiseC = BaseFragment.noiseValue();
            setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
            setInterviewId(config.getInterviewId());
            setInterviewCode(config.getInterviewCode());
            setOptInEnabled(config.isOptInEnabled());
            setOptInCompanyName(config.getOptInCompanyName());
        }
        int after = stepCounter + 21;
        callSequenceBase = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both branches set nfcMaxRetries to 0. After this call, the nfcMaxRetries == 7 test in the
     * CorrectionState case is false until the field is set again.
     */
    private void resetNfcRetries() {
        int next = callSequenceBase + 31;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            nfcMaxRetries = 0;
            return;
        }
        nfcMaxRetries = 0;
    }

    /**
     * Starts a createOpenTokSession request for value. config is not read.
     */
    private SingleSource createSession(String value, ServerConfig config) {
        stepCounter = (callSequenceBase + 71) % 128;
        Single<ResponseCreateSession> single = createOpenTokSession(value);
        int next = stepCounter + 27;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Builds the addName request for value. config is not read.
     */
    private ScanOutcome addNameStep(String value, ServerConfig config) {
        int next = stepCounter + 13;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            addName(value);
            throw null;
        }
        return addName(value);
    }

    // Decodes length characters of encodedChars, starting at offset, and stores the resulting string in out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int index = cursor.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int charIndex = cursor.index;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        stringStepCounter = (stringSequenceBase + 85) % 128;
                        // Second pass. Each decoded long is narrowed to char, which keeps only its
                        // low 16 bits. The cursor is then advanced by the same cached method used
                        // in the first pass.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Object advanceMethod = MethodCache.get(-202801232);
                            if (advanceMethod == null) {
                                int lookupIndex = 780 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char lookupTag = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 36216);
                                int lookupSize = Color.blue(0) + 26;
                                byte nameFirst = (byte) 0;
                                byte nameSecond = (byte) nameFirst;
                                advanceMethod = MethodCache.resolve(lookupIndex, lookupTag, lookupSize, 835745107,
                                        unscrambleString(nameFirst, nameSecond, (byte) nameSecond),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        stringStepCounter = (stringSequenceBase + 57) % 128;
                    }
                    break;
                }
                // Reads encodedChars[offset] through encodedChars[offset + length - 1], so the
                // caller must keep offset + length within encodedChars. A length of 0 skips both
                // passes and stores an empty string in out[0].
                char encoded = encodedChars[offset + index];
                Object[] valueArgs;
                Object valueMethod;
                try {
                    valueArgs = new Object[]{(int) encoded};
                    // First pass. Each encoded char goes through three reflective calls: one turns
                    // it into a Long, one mixes that with its position, decodeKey and key, and one
                    // advances the cursor. Each Method is looked up once by its numeric id and
                    // resolved only when MethodCache has no entry yet.
                    valueMethod = MethodCache.get(788787256);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long value;
                try {
                    if (valueMethod == null) {
                        int lookupIndex = 997 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char lookupTag = (char) KeyEvent.getDeadChar(0, 0);
                        int lookupSize = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20;
                        byte nameFirst = (byte) encodedBytes.length;
                        byte nameSecond = (byte) (nameFirst - 4);
                        valueMethod = MethodCache.resolve(lookupIndex, lookupTag, lookupSize, -314901797,
                                unscrambleString(nameFirst, nameSecond, (byte) nameSecond), new Class[]{intType});
                    }
                    value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
                    // Dereferences the result so that a null return fails here, inside the try,
                    // and is handled like any other lookup failure.
                    value.getClass();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = index;
                long keyValue = decodeKey;
                long longValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = position;
                    mixArgs[0] = value;
                    Object mixMethod = MethodCache.get(-113121165);
                    if (mixMethod == null) {
                        int lookupIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 1529;
                        char lookupTag = (char) ((android.os.Process.myPid() >> 22) + 63471);
                        int lookupSize = KeyEvent.keyCodeFromString("") + 20;
                        byte nameFirst = (byte) (encodedSeed & 0xf);
                        byte nameSecond = (byte) (nameFirst - 3);
                        String methodName = unscrambleString(nameFirst, nameSecond, (byte) nameSecond);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = MethodCache.resolve(lookupIndex, lookupTag, lookupSize, 997778064, methodName, parameterTypes);
                    }
                    longValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = longValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advanceMethod = MethodCache.get(-202801232);
                    if (advanceMethod == null) {
                        int lookupIndex = (ViewConfiguration.getTapTimeout() >> 16) + 780;
                        char lookupTag = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 36216);
                        int lookupSize = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26;
                        byte nameFirst = (byte) 0;
                        byte nameSecond = (byte) nameFirst;
                        advanceMethod = MethodCache.resolve(lookupIndex, lookupTag, lookupSize, 835745107,
                                unscrambleString(nameFirst, nameSecond, (byte) nameSecond),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Unwrapping the cause here lets the caller see the original exception instead of the
            // reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every failure, whether from a lookup, an invoke or an unwrapped cause, leaves
            // through rethrow$. Callers therefore see a single exit path and never a partly filled
            // out[0].
            throw rethrow$(thrown);
        }
    }

    /**
     * Saves the face through LocalDataSource.dispatch, passing the local source and info. The
     * returned Completable does the work, so nothing is stored until it is subscribed.
     */
    public Completable addFace(FaceInfo info) {
        int next = stepCounter + 75;
        callSequenceBase = next % 128;
        int parity = next % 2;
        Object[] faceArgs = {localDataSource, info};
        int noiseA = CameraOverlayContent.noiseValue();
        int noiseB = CameraOverlayContent.noiseValue();
        int noiseC = CameraOverlayContent.noiseValue();
        if (parity != 0) {
            Completable completable = (Completable) LocalDataSource.dispatch(CameraOverlayContent.noiseValue(), 1806201156, noiseC,
                    -1806201139, noiseA, noiseB, faceArgs);
            throw null;
        }
        Completable completable = (Completable) LocalDataSource.dispatch(CameraOverlayContent.noiseValue(), 1806201156, noiseC,
                -1806201139, noiseA, noiseB, faceArgs);
        stepCounter = (callSequenceBase + 21) % 128;
        return completable;
    }

    /**
     * Sends a face match request for the given match type and flag.
     */
    public Single<FaceMatchResponse> processFace(FaceMatch.MatchType type, boolean flag) {
        int next = stepCounter + 37;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        // When onboarding should resume, the ServerConfig from resumeOnboardingSingle is handed to
        // a RepositoryFunction holding type and flag, instead of calling the remote source
        // directly with the current token.
        if (shouldResumeOnboarding()) {
            Single<ServerConfig> resumed = resumeOnboardingSingle();
            RepositoryFunction function = new RepositoryFunction(this, type, flag, 0);
            resumed.getClass();
            return new io.reactivex.internal.operators.single.f_2(resumed, function, 0);
        }
        // Without a resume, the request uses whatever token is stored at this moment.
        Single<FaceMatchResponse> single = remoteDataSource.processFace(getToken(), type, flag);
        callSequenceBase = (stepCounter + 43) % 128;
        return single;
    }

    /**
     * Sends the back ID scan through RemoteDataSource.dispatch, with value placed before request
     * in the argument array.
     */
    private Flowable sendBackIdScanSafely(BackIdScanRequest request, String value) {
        int next = stepCounter + 25;
        callSequenceBase = next % 128;
        int parity = next % 2;
        RemoteDataSource remote = this.remoteDataSource;
        Flowable flowable;
        if (parity != 0) {
            Object[] scanArgs = {remote, value, request};
            int noiseA = TutorialSelfieContract.noiseValue();
            int noiseB = TutorialSelfieContract.noiseValue();
            int noiseC = TutorialSelfieContract.noiseValue();
            flowable = ((Flowable) RemoteDataSource.dispatch(649483745, scanArgs, noiseA, noiseB, -649483723,
                    TutorialSelfieContract.noiseValue(), noiseC)).onErrorResumeNext(new ErrorFallback(2));
            int unused = 35 / 0;
        } else {
            Object[] scanArgs = {remote, value, request};
            int noiseA = TutorialSelfieContract.noiseValue();
            int noiseB = TutorialSelfieContract.noiseValue();
            int noiseC = TutorialSelfieContract.noiseValue();
            flowable = ((Flowable) RemoteDataSource.dispatch(649483745, scanArgs, noiseA, noiseB, -649483723,
                    TutorialSelfieContract.noiseValue(), noiseC)).onErrorResumeNext(new ErrorFallback(2));
        }
        callSequenceBase = (stepCounter + 49) % 128;
        return flowable;
    }

    /**
     * args holds the repository, the flag for processFaceVideoSelfie and a ServerConfig, in that
     * order. The config is not read here.
     */
    private static Object processFaceVideoSelfieFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        boolean booleanValue = (Boolean) args[1];
        ServerConfig config = (ServerConfig) args[2];
        int next = stepCounter + 75;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            repository.processFaceVideoSelfie(booleanValue);
            throw null;
        }
        Flowable<FaceMatchResponse> flowable = repository.processFaceVideoSelfie(booleanValue);
        int after = stepCounter + 7;
        callSequenceBase = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return flowable;
    }

    /**
     * args holds the repository, three strings passed to fetchConsent in the same order, and a
     * ServerConfig that is not read.
     */
    private static Object fetchConsentFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String first = (String) args[1];
        String second = (String) args[2];
        String third = (String) args[3];
        ServerConfig config = (ServerConfig) args[4];
        stepCounter = (callSequenceBase + 1) % 128;
        Flowable<ConsentResponse> flowable = repository.fetchConsent(first, second, third);
        int next = stepCounter + 33;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return flowable;
    }

    /**
     * Sends the device fingerprint under the current session token. Both values are read when this
     * method runs, not when the Single is subscribed.
     */
    private SingleSource createFingerprintSession() {
        int next = callSequenceBase + 101;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            Single<DeviceFingerprintResponse> single = remoteDataSource.sendDeviceFingerprint(getToken(), getDeviceFingerprint());
            int unused = 49 / 0;
            return single;
        }
        return remoteDataSource.sendDeviceFingerprint(getToken(), getDeviceFingerprint());
    }

    /**
     * Reports this repository to CompletionNotifier as done.
     */
    private void markTasksCompleted() {
        stepCounter = (callSequenceBase + 19) % 128;
        CompletionNotifier.notifyCompleted(this);
        int next = callSequenceBase + 7;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 58 / 0;
        }
    }

    /**
     * Reads submit-only mode from the IncodeWelcome singleton each time rather than caching it, so
     * it follows runtime changes to that setting.
     */
    private static boolean isSubmitOnly() {
        stepCounter = (callSequenceBase + 83) % 128;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int next = callSequenceBase + 79;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return submitOnlyMode;
    }
}
