/*
 * Loads an on-device model file and wraps it in an IdCaptureKit, either from a file path or
 * through a supplied HttpClient factory. loadKit resolves a storage directory, asks
 * CompletionNotifier.dispatch for the model File, builds the kit with fixed thresholds and a
 * thread count derived from the core count, then clears a stored preference and several named
 * directory entries through cleanUpModels. Every log message, preference key and entry name is
 * produced at run time by decodePairs or decodeStream, which write into a one-element out array
 * and read the static keys that initBytes and initKeys set in the static block. createKitAsync
 * moves factory-based creation onto RxJava schedulers, and static counters are updated along every
 * path.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.compose.ui.graphics.vector.E_2;

import com.decoder.runtime.DecodeContext;
import com.decoder.runtime.DecodeState;
import com.decoder.runtime.reflect.MethodCache;
import com.telrofen.core_light.R;
import com.telrofen.recogkit.IdCaptureKit;
import com.telrofen.recogkit.RecogKitInitException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper;
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier;

import callables.CallableAdapter;
import logging.AppLogger;
import logging.Logger;
import providers.HttpClient;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Loads the ID capture model and creates {@link IdCaptureKit} instances.
 */
public final class IdCaptureKitLoader {
    /**
     * Source bytes that decodeBytes reads. initBytes sets this to a non-null array, so decodeBytes
     * takes its non-null branch from class initialization onward.
     */
    private static byte[] encodedBytes = null;
    private static int encodedBytesSeed = 0;
    /**
     * Passed through the reflected int-to-char method in decodePairs; the char it returns becomes
     * the row width for every row*width+column index into pairTable.
     */
    private static char tableKey;
    /**
     * Used twice by decodeStream: XORed with a fixed mask to seed DecodeContext.prepare, and
     * passed unmasked as the third long argument of the per-character helper.
     */
    private static long streamKey;
    /**
     * Read by decodePairs as rows of width characters, after every entry has been remapped through
     * the reflected int-to-char method. Any computed index row*width+column must stay below its
     * length, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static char[] pairTable;
    // Flow counters used by the branch checks below.
    private static int decodeFlow;
    private static int decodeFlowNext;
    private static int initFlow;
    private static int initFlowNext;
    private static int callFlow;
    private static int callFlowNext;

    static {
        // initBytes and initKeys run here so that encodedBytes, pairTable, tableKey and streamKey
        // are set before any method of the class can call a decoder. Both are public, and calling
        // either again later resets the shared state for every decode that follows.
        initBytes();
        decodeFlow = 0;
        decodeFlowNext = 1;
        initFlow = 0;
        initFlowNext = 1;
        callFlow = 0;
        callFlowNext = 1;
        initKeys();
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.getTrimmedLength("");
        // initFlow is still 0 at this point, so flow is 89. That value is odd, initFlowNext
        // becomes 89, the branch is skipped and class initialization completes.
        int flow = initFlow + 89;
        initFlowNext = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
    }

    /**
     * Obtains the kit on the calling thread by delegating to getKit, so any blocking inside the
     * factory's get() blocks the caller.
     */
    public static IdCaptureKit createKit(HttpClient kitFactory) {
        return getKit(kitFactory);
    }

    /**
     * Returns a built kit, or null when the dispatched model file does not exist or construction
     * fails with RecogKitInitException, so callers must handle null. Exceptions of any other type
     * propagate to the caller.
     */
    public final IdCaptureKit loadKit(Application application, SharedPreferences preferences) {
        callFlowNext = (callFlow + 5) % 128;
        Object[] threadArgs = new Object[1];
        // Leaves four cores free but never drops below two threads. With 8 cores this gives max(4,
        // 2) = 4; with 4 cores it gives max(0, 2) = 2.
        int max = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        // getThreadPriority(0) reads the calling thread, whose priority lies in -20..19. Adding 20
        // gives 0..39, and shifting right by 6 gives 0, so messageLength is always 14.
        int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Converting 0 quarter-seconds gives 0.0 degrees, whose sign is 0, so messageShift is 72.
        // decodePairs subtracts this shift only from an unpaired trailing char and from doubled
        // pairs.
        byte messageShift = (byte) (72 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        Object[] decodedMessage = new Object[1];
        decodePairs("", messageLength, messageShift, decodedMessage);
        String message = ((String) decodedMessage[0]).intern();
        threadArgs[0] = max;
        Logger logger = AppLogger.instance;
        // Logs the decoded message with max as its only argument, so the chosen thread count is
        // recorded before any loading starts.
        logger.d(message, threadArgs);
        Object[] modelArgs = new Object[5];
        modelArgs[0] = application;
        // The same directory is reused by cleanUpModels and by the removal call further down, so
        // loading and deleting act on one resolved folder.
        File directory = CompletionNotifier.resolveDirectory(application, null, null);
        modelArgs[1] = directory;
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] decodedSecond = new Object[1];
        decodeStream(deadChar,
                "",
                decodedSecond);
        // The five slots hold, in order, the application, the directory, two decoded strings and
        // the raw resource id. All of them are filled before dispatch receives the array.
        modelArgs[2] = ((String) decodedSecond[0]).intern();
        int thirdLength = 63 - TextUtils.lastIndexOf("", '0');
        // Color.red(0) is 0, so thirdShift is 76.
        byte thirdShift = (byte) (76 - Color.red(0));
        Object[] decodedThird = new Object[1];
        decodePairs("",
                thirdLength, thirdShift, decodedThird);
        modelArgs[3] = ((String) decodedThird[0]).intern();
        modelArgs[4] = R.raw.id_segmentation_v3_1_0_f16;
        // Three tokens are taken here and a fourth is taken inline as dispatch's second argument.
        // Java evaluates arguments left to right, so the four nextToken calls happen in the order
        // written.
        int modelFirst = ExceptionMapper.nextToken();
        int modelSecond = ExceptionMapper.nextToken();
        int modelThird = ExceptionMapper.nextToken();
        // The result is cast to File and dereferenced by exists() below, so a null result throws
        // NullPointerException rather than returning null.
        File modelFile = (File) CompletionNotifier.dispatch(modelSecond,
                ExceptionMapper.nextToken(), modelArgs, 1546080500, modelThird, -1546080498, modelFirst);
        IdCaptureKit kit;
        // break done skips the error logging and goes straight to the return, while break failed
        // jumps to the logging block with error set.
        done: {
            // A missing model file leaves kit null and writes no log entry.
            if (modelFile.exists()) {
                kit = null;
                RecogKitInitException error;
                failed: {
                    try {
                        if (false) {
                            throw (RecogKitInitException) null;
                        }
                        // If the constructor throws RecogKitInitException, kit is still null when
                        // the error is logged below.
                        kit = new IdCaptureKit(modelFile.getPath(), 0.7F, 0.8F, 0.5F, 0.5F);
                        kit.setNumThreads(max, 0);
                        // cleanUpModels runs only after construction and thread setup succeed, so
                        // a failed load leaves the preference and the directory entries in place.
                        cleanUpModels(preferences, directory);
                        // With install-size optimization off, the method returns the kit here.
                        // Otherwise it goes on to delete one more directory entry.
                        if (!IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                            break done;
                        }
                    } catch (RecogKitInitException ex) {
                        error = ex;
                        break failed;
                    }
                    callFlow = (callFlowNext + 63) % 128;
                    try {
                        if (false) {
                            throw (RecogKitInitException) null;
                        }
                        // The window touch slop is below 256, so shifting it right by 8 gives an
                        // offset of 0.
                        int slopLength = ViewConfiguration.getWindowTouchSlop() >> 8;
                        Object[] resultArgs = new Object[1];
                        Object[] removeArgs = new Object[2];
                        removeArgs[0] = directory;
                        Object[] decodedName = new Object[1];
                        decodeStream(slopLength, "",
                                decodedName);
                        removeArgs[1] = ((String) decodedName[0]).intern();
                        int removeFirst = ExceptionMapper.nextToken();
                        int removeSecond = ExceptionMapper.nextToken();
                        int removeThird = ExceptionMapper.nextToken();
                        // This call shares its constant pair and its argument shape (directory
                        // plus a decoded name) with the six calls in cleanUpModels.
                        Boolean removed = (Boolean) CompletionNotifier.dispatch(removeSecond,
                                ExceptionMapper.nextToken(), removeArgs, -1466507989, removeThird,
                                1466507992, removeFirst);
                        resultArgs[0] = removed;
                        // booleanValue throws NullPointerException if dispatch returned null.
                        // Otherwise the value is only passed to the log call below.
                        removed.booleanValue();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // A positive CPU time gives sign 1, so resultLength is 0; a reading of
                        // zero would give -1.
                        int resultLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                        Object[] decodedResult = new Object[1];
                        decodeStream(resultLength, "",
                                decodedResult);
                        logger.d(((String) decodedResult[0]).intern(), resultArgs);
                        // If RecogKitInitException is thrown in this block, the kit built earlier
                        // is not cleared, so the error is logged and that kit is still returned.
                        break done;
                    } catch (RecogKitInitException ex) {
                        error = ex;
                    }
                }
                // getMirror('0') returns '0' because digits have no mirror form, so errorLength is
                // 0.
                int errorLength = AndroidCharacter.getMirror('0') - 48;
                Object[] decodedError = new Object[1];
                decodeStream(errorLength, "",
                        decodedError);
                String errorMessage = ((String) decodedError[0]).intern();
                Object[] errorArgs = new Object[0];
                // After logging, control falls through to the return with kit either null
                // (constructor failed) or built (later step failed).
                AppLogger.instance.e(error, errorMessage, errorArgs);
            } else {
                kit = null;
            }
        }
        int flow = callFlowNext + 47;
        callFlow = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return kit;
    }

    /**
     * Removes one decoded preference key, then makes six dispatch calls, each given the directory
     * and a separately decoded name. The Boolean results are not checked, but each is cast and
     * dereferenced, so a null result stops the sequence with NullPointerException and the
     * remaining names are not processed.
     */
    private static void cleanUpModels(SharedPreferences preferences, File directory) {
        callFlowNext = (callFlow + 45) % 128;
        SharedPreferences.Editor editor = preferences.edit();
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] decodedKey = new Object[1];
        decodeStream(offsetAfter,
                "",
                decodedKey);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this step does not block on storage.
        editor.remove(((String) decodedKey[0]).intern()).apply();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so pointLength is 0.
        int pointLength = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        Object[] pointArgs = new Object[2];
        pointArgs[0] = directory;
        Object[] pointOut = new Object[1];
        decodeStream(pointLength, "",
                pointOut);
        pointArgs[1] = ((String) pointOut[0]).intern();
        int pointFirst = ExceptionMapper.nextToken();
        int pointSecond = ExceptionMapper.nextToken();
        int pointThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(pointSecond,
                ExceptionMapper.nextToken(), pointArgs, -1466507989, pointThird, 1466507992, pointFirst))
                .getClass();
        // The largest key code fits in 16 bits, so the shift gives an offset of 0.
        int maxKeyLength = KeyEvent.getMaxKeyCode() >> 16;
        Object[] maxKeyArgs = new Object[2];
        maxKeyArgs[0] = directory;
        Object[] maxKeyOut = new Object[1];
        decodeStream(maxKeyLength, "",
                maxKeyOut);
        maxKeyArgs[1] = ((String) maxKeyOut[0]).intern();
        int maxKeyFirst = ExceptionMapper.nextToken();
        int maxKeySecond = ExceptionMapper.nextToken();
        int maxKeyThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(maxKeySecond,
                ExceptionMapper.nextToken(), maxKeyArgs, -1466507989, maxKeyThird, 1466507992, maxKeyFirst))
                .getClass();
        // The jump tap timeout is far below 65536 ms, so shifting right by 16 gives 0.
        int jumpLength = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] jumpArgs = new Object[2];
        jumpArgs[0] = directory;
        Object[] jumpOut = new Object[1];
        decodeStream(jumpLength, "",
                jumpOut);
        jumpArgs[1] = ((String) jumpOut[0]).intern();
        int jumpFirst = ExceptionMapper.nextToken();
        int jumpSecond = ExceptionMapper.nextToken();
        int jumpThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(jumpSecond,
                ExceptionMapper.nextToken(), jumpArgs, -1466507989, jumpThird, 1466507992, jumpFirst))
                .getClass();
        int indexLength = TextUtils.indexOf("", '0') + 1;
        Object[] indexArgs = new Object[2];
        indexArgs[0] = directory;
        Object[] indexOut = new Object[1];
        decodeStream(indexLength, "",
                indexOut);
        indexArgs[1] = ((String) indexOut[0]).intern();
        int indexFirst = ExceptionMapper.nextToken();
        int indexSecond = ExceptionMapper.nextToken();
        int indexThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(indexSecond,
                ExceptionMapper.nextToken(), indexArgs, -1466507989, indexThird, 1466507992, indexFirst))
                .getClass();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so colorLength is
        // 38. combineMeasuredStates(0, 0) is 0, so colorShift is 34.
        int colorLength = Color.rgb(0, 0, 0) + 16777254;
        byte colorShift = (byte) (34 - View.combineMeasuredStates(0, 0));
        Object[] colorArgs = new Object[2];
        colorArgs[0] = directory;
        Object[] colorOut = new Object[1];
        decodePairs("",
                colorLength, colorShift, colorOut);
        colorArgs[1] = ((String) colorOut[0]).intern();
        int colorFirst = ExceptionMapper.nextToken();
        int colorSecond = ExceptionMapper.nextToken();
        int colorThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(colorSecond,
                ExceptionMapper.nextToken(), colorArgs, -1466507989, colorThird, 1466507992, colorFirst))
                .getClass();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A positive uptime in nanoseconds gives sign 1, so realtimeLength is 0.
        int realtimeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
        Object[] realtimeArgs = new Object[2];
        realtimeArgs[0] = directory;
        Object[] realtimeOut = new Object[1];
        decodeStream(realtimeLength, "",
                realtimeOut);
        realtimeArgs[1] = ((String) realtimeOut[0]).intern();
        int realtimeFirst = ExceptionMapper.nextToken();
        int realtimeSecond = ExceptionMapper.nextToken();
        int realtimeThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(realtimeSecond,
                ExceptionMapper.nextToken(), realtimeArgs, -1466507989, realtimeThird, 1466507992, realtimeFirst))
                .getClass();
        int capsLength = TextUtils.getCapsMode("", 0, 0) + 39;
        // resolveSizeAndState(0, 0, 0) returns size 0 for an unspecified spec with no state bits,
        // so capsShift is 92.
        byte capsShift = (byte) (92 - View.resolveSizeAndState(0, 0, 0));
        Object[] capsArgs = new Object[2];
        capsArgs[0] = directory;
        Object[] capsOut = new Object[1];
        decodePairs("",
                capsLength, capsShift, capsOut);
        capsArgs[1] = ((String) capsOut[0]).intern();
        int capsFirst = ExceptionMapper.nextToken();
        int capsSecond = ExceptionMapper.nextToken();
        int capsThird = ExceptionMapper.nextToken();
        ((Boolean) CompletionNotifier.dispatch(capsSecond,
                ExceptionMapper.nextToken(), capsArgs, -1466507989, capsThird, 1466507992, capsFirst))
                .getClass();
        int flow = callFlowNext + 83;
        callFlow = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Calls the factory's get() and casts the result. A result of another type fails with
     * ClassCastException, and a null result is returned as is.
     */
    private static IdCaptureKit getKit(HttpClient kitFactory) {
        int flow = callFlow + 47;
        callFlowNext = flow % 128;
        int parity = flow % 2;
        IdCaptureKit kit = (IdCaptureKit) kitFactory.get();
        if (parity == 0) {
            int unused = 25 / 0;
        }
        return kit;
    }

    /**
     * Decodes a string from {@link #encodedBytes}.
     */
    private static String decodeBytes(short s, int i, int i1) {
        // position starts at 4 - 2*i, and the output holds 1 - 4*i1 bytes. Each pass writes the
        // running value, stops once index reaches last (-count), and otherwise subtracts the next
        // source byte from the running value. With i = i1 = 0 the array holds one byte, the first
        // write already matches last, no source byte is read, and the result is a single char
        // equal to 111 - s.
        int position = 4 - i * 2;
        int count = i1 * 4;
        int value = 111 - s;
        byte[] source = encodedBytes;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int current;
        int index;
        if (source == null) {
            current = -value + position++;
            index = 0;
        } else {
            current = value;
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor with 0 turns each byte b into the char (b & 0xff).
                return new String(result, 0);
            }
            byte b = source[position];
            index++;
            position++;
            current = -b + current;
        }
    }

    /**
     * Sets the three keys that decodePairs and decodeStream read. They are static and shared, so
     * calling this again changes the result of every later decode.
     */
    public static void initKeys() {
        pairTable = new char[]{};
        tableKey = '\u7ab9';
        streamKey = -7806865132338945048L;
    }

    /**
     * Decodes a pair-substituted string; the result is written to {@code out[0]}.
     */
    private static void decodePairs(String s, int length, byte shift, Object[] out) {
        // Converts s to chars and remaps pairTable and tableKey through a reflected int-to-char
        // method. It then walks the input two chars at a time, with DecodeState carrying the index
        // and chars between reflected helpers. length must not exceed the input length, or
        // indexing throws ArrayIndexOutOfBoundsException. Any helper failure is unwrapped to its
        // cause and rethrown unchecked.
        try {
            int flow = decodeFlowNext;
            decodeFlow = (flow + 121) % 128;
            Object chars;
            if (s != null) {
                flow += 37;
                decodeFlow = flow % 128;
                if (flow % 2 != 0) {
                    s.toCharArray();
                    throw null;
                }
                chars = s.toCharArray();
                decodeFlow = (decodeFlowNext + 125) % 128;
            } else {
                chars = s;
            }
            char[] input = (char[]) chars;
            DecodeState state = new DecodeState();
            char[] table = pairTable;
            Class intType = int.class;
            Throwable error;
            failed: {
                // Each entry is mapped into a new array assigned to the local table, so the static
                // pairTable itself is never modified.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    decodeFlowNext = (decodeFlow + 21) % 128;
                    for (int k = 0; k < tableLength; k++) {
                        char original = table[k];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            // When lookup yields null, resolve is called with the same descriptor.
                            // This code does not store the resolved method, so any reuse across
                            // calls depends on MethodCache.
                            Object method = MethodCache.lookup(-2056188769);
                            if (method == null) {
                                method = MethodCache.resolve(View.resolveSizeAndState(0, 0, 0) + 32,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16, 1195902588, "",
                                        new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        mapped[k] = mappedChar;
                    }
                    table = mapped;
                }
                // width is the row length used in every row*width+column index below.
                char key = tableKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodCache.lookup(-2056188769);
                    width = (Character) ((Method) (method == null
                            ? MethodCache.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 32,
                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 16, 1195902588, "", new Class[]{intType}) : method))
                            .invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break failed;
                }
                char[] result = new char[length];
                int pairLength;
                // With an odd length the last char has no partner, so it is decoded alone by
                // subtracting shift. For example, length 7 pairs indexes 0..5 and shifts index 6.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairLength) {
                            break;
                        }
                        decodeFlow = (decodeFlowNext + 53) % 128;
                        char first = input[index];
                        state.firstChar = first;
                        int next = index + 1;
                        char second = input[next];
                        state.secondChar = second;
                        // Two equal chars are each just shifted, with no table lookup.
                        if (first == second) {
                            result[index] = (char) (first - shift);
                            result[next] = (char) (second - shift);
                        } else {
                            int firstValue;
                            try {
                                // state fills many slots of the argument array, so the helper
                                // receives the same DecodeState object that the code below reads
                                // for rows and columns.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.lookup(1159450710);
                                if (method == null) {
                                    int resolveId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 295;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char resolveChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 45988);
                                    int resolveLength = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String decoded = decodeBytes(zero, zeroCopy, (byte) zeroCopy);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    method = MethodCache.resolve(resolveId, resolveChar, resolveLength, -2027758923, decoded, types);
                                }
                                firstValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break failed;
                            }
                            int secondColumn = state.secondColumn;
                            // Three cases. A match takes the table index from a second helper.
                            // Equal rows move both columns through E_2.A. Otherwise the columns
                            // are swapped: the first output char takes cell (firstRow,
                            // secondColumn) and the second takes (secondRow, firstColumn). For
                            // example, width 5 with rows 1 and 3 and columns 2 and 4 gives indexes
                            // 1*5+4 = 9 and 3*5+2 = 17.
                            if (firstValue == secondColumn) {
                                decodeFlow = (decodeFlowNext + 77) % 128;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.lookup(461914623);
                                    if (method == null) {
                                        int resolveId = TextUtils.indexOf("", "") + 1037;
                                        char resolveChar = (char) (View.getDefaultSize(0, 0) + 41277);
                                        int resolveLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        method = MethodCache.resolve(resolveId, resolveChar, resolveLength, -642692324, "", types);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int position = state.index;
                                result[position] = table[tableIndex];
                                result[position + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                if (firstRow == secondRow) {
                                    // Both new columns are written back into state before the
                                    // lookups, so the pair's state reflects the moved columns.
                                    int firstColumn = state.firstColumn = E_2.A(state.firstColumn, width, 1, width);
                                    int nextSecondColumn = state.secondColumn = E_2.A(secondColumn, width, 1, width);
                                    int position = state.index;
                                    result[position] = table[firstRow * width + firstColumn];
                                    result[position + 1] = table[secondRow * width + nextSecondColumn];
                                } else {
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int position = state.index;
                                    result[position] = table[firstRow * width + secondColumn];
                                    result[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The loop ends once index reaches pairLength, so the odd trailing char
                        // set earlier is never overwritten.
                        state.index += 2;
                    }
                }
                for (int k = 0; k < length; k++) {
                    decodeFlowNext = (decodeFlow + 93) % 128;
                    // The XOR with 0x359a applies to every output char after pair decoding,
                    // including doubled pairs and the odd trailing char.
                    result[k] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps helper failures in InvocationTargetException. Rethrowing the cause,
            // when present, lets callers see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave the method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a keyed character stream; the result is written to {@code out[0]}.
     */
    private static void decodeStream(int offset, String s, Object[] out) {
        // Processes buffer chars from position 4 onward. Each is XORed with the header char at
        // position % 4, decoded by a reflected (long, long, long) helper using the key offset and
        // streamKey, and written back in place; a second helper then receives the context. The
        // output is the buffer minus its four header chars.
        try {
            Object chars;
            if (s != null) {
                int flow = decodeFlow + 89;
                decodeFlowNext = flow % 128;
                if (flow % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                chars = s.toCharArray();
            } else {
                chars = s;
            }
            char[] input = (char[]) chars;
            DecodeContext context = new DecodeContext();
            // The masked streamKey seeds prepare, while each per-character call receives the
            // unmasked streamKey.
            char[] buffer = DecodeContext.prepare(streamKey ^ 0xe100e86b07ff759aL, input, offset);
            context.position = 4;
            // The loop never changes context.position itself. It ends only after the second
            // reflected call, which receives context, moves position to buffer.length or beyond.
            while (true) {
                int position = context.position;
                if (position >= buffer.length) {
                    break;
                }
                decodeFlowNext = (decodeFlow + 81) % 128;
                int keyOffset = context.offset = position - 4;
                // For example, position 9 is mixed with buffer[1] and gets key offset 5.
                long mixed = buffer[position] ^ buffer[position % 4];
                long keyOffsetValue = keyOffset;
                long key = streamKey;
                Throwable error;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = keyOffsetValue;
                        args[0] = mixed;
                        Object method = MethodCache.lookup(679208892);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int resolveId = 736 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char resolveChar = (char) TextUtils.indexOf("", "", 0);
                            int resolveLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
                            byte zero = (byte) 0;
                            String decoded = decodeBytes((byte) 43, zero, (byte) zero);
                            Class[] types = new Class[3];
                            Class<Long> longClass = long.class;
                            types[0] = longClass;
                            types[1] = longClass;
                            types[2] = longClass;
                            method = MethodCache.resolve(resolveId, resolveChar, resolveLength, -364712609, decoded, types);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                    // Each decoded char overwrites only its own slot. Header slots 0..3 are never
                    // written, so every step mixes with the original header.
                    buffer[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = context;
                        args[0] = context;
                        Object method = MethodCache.lookup(1096338645);
                        if (method == null) {
                            int resolveId = 1371 - (android.os.Process.myPid() >> 22);
                            char resolveChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1956);
                            int resolveLength = 19 - View.MeasureSpec.getMode(0);
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(resolveId, resolveChar, resolveLength, -2090744266, decodeBytes((byte) 44, zero, (byte) zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                    decodeFlowNext = (decodeFlow + 91) % 128;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four header chars are skipped, so a buffer of exactly four chars yields an empty
            // string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Gives encodedBytes a non-null value, which makes decodeBytes use its non-null start branch.
     */
    public static void initBytes() {
        encodedBytes = new byte[]{};
        encodedBytesSeed = 168;
    }

    /**
     * Returns a cold Observable: nothing runs until subscription. The callable built from
     * kitFactory then runs on the IO scheduler and its result is delivered on the Android main
     * thread. An exception thrown by the callable, or a null result, reaches the subscriber as an
     * error.
     */
    public final Observable<IdCaptureKit> createKitAsync(HttpClient kitFactory) {
        callFlow = (callFlowNext + 79) % 128;
        Observable source = Observable.fromCallable(new CallableAdapter(kitFactory, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        callFlow = (callFlowNext + 7) % 128;
        return source;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x) to end a branch.
        throw (T) thrown;
    }
}
