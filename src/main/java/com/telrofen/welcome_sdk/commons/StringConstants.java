/*
 * Fills a set of public static strings, a three-element string list and a fixed autocapture UX
 * mode once, during class initialization. Each string comes from decode, which reads a slice of
 * the char array filled by loadEncodedChars. decode passes every char through reflective methods
 * looked up in MethodCache, combining it with decodeKey and a per-string key, and narrows the
 * results into a String. The static block must run initTable and loadEncodedChars before any
 * decode call, because decode and decodeName read decodeTable, encodedChars and decodeKey. A
 * failure anywhere in decode is unwrapped to its cause and rethrown unchecked, so class
 * initialization fails instead of leaving the fields null.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.DecodeCursor;
import com.guard.runtime.reflect.MethodCache;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * All members are static, and the public values are set when the class is first initialized; the
 * public fields that are not final can still be reassigned by callers.
 */
public final class StringConstants {
    /**
     * primaryText and secondaryText are built from the first two slices of encodedChars; emptyText
     * is a plain literal and is not decoded.
     */
    public static String primaryText;
    public static String emptyText;
    public static String secondaryText;
    /**
     * A fixed-size list of the three label strings, built from the last three slices of
     * encodedChars.
     */
    public static List<String> stringList;
    public static final IdScan.AutocaptureUXMode uxMode;
    public static String firstExternalText;
    public static String secondExternalText;
    public static String thirdExternalText;
    /**
     * outerCounter and innerCounter are mod-128 counters that decode steps once per output char;
     * their parity picks which copy branch runs.
     */
    private static int outerCounter;
    private static int innerCounter;
    private static int staticCounter;
    private static int staticStep;
    /**
     * Holds 1740 chars; decode addresses it by an offset and a length, and the five slices read in
     * the static block cover it end to end.
     */
    private static char[] encodedChars;
    /**
     * Read by decodeName when it builds a method name; decode also uses its length as a seed, so
     * it must be non-null before the first lookup that misses the cache.
     */
    private static byte[] decodeTable = null;
    private static int tableMarker = 0;
    /**
     * Passed as the third argument of the per-char transform, for every char of every string.
     */
    private static long decodeKey;

    static {
        // Order matters: decodeTable, encodedChars and decodeKey must all be set before the first
        // decode call further down.
        initTable();
        // outerCounter starts even, and this starting value fixes which copy branch decode takes,
        // as traced in decode.
        outerCounter = 0;
        innerCounter = 1;
        staticCounter = 0;
        staticStep = 1;
        loadEncodedChars();
        // Calls whose results are not used
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.keyCodeFromString("");
        TypedValue.complexToFloat(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        Color.red(0);
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", '0', 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getJumpTapTimeout();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        PointF.length(0.0F, 0.0F);
        Gravity.getAbsoluteGravity(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.getTrimmedLength("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "", 0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.getOffsetAfter("", 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getFadingEdgeLength();
        Color.red(0);
        SystemClock.elapsedRealtime();
        TextUtils.indexOf("", "");
        ViewConfiguration.getKeyRepeatTimeout();
        Color.red(0);
        ViewConfiguration.getKeyRepeatDelay();
        android.os.Process.getGidForName("");
        ViewConfiguration.getJumpTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getTapTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.MeasureSpec.getSize(0);
        TextUtils.indexOf("", '0', 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TypedValue.complexToFloat(0);
        TextUtils.lastIndexOf("", '0', 0);
        Color.red(0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getLongPressTimeout();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollBarSize();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getJumpTapTimeout();
        View.combineMeasuredStates(0, 0);
        Color.alpha(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollBarSize();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getJumpTapTimeout();
        SystemClock.uptimeMillis();
        View.MeasureSpec.getSize(0);
        KeyEvent.getMaxKeyCode();
        TextUtils.lastIndexOf("", '0');
        android.os.Process.myPid();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getDoubleTapTimeout();
        SystemClock.elapsedRealtime();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollDefaultDelay();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getScrollBarSize();
        View.resolveSize(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.indexOf("", '0');
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionForGroup(0);
        SystemClock.uptimeMillis();
        View.resolveSizeAndState(0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.getOffsetBefore("", 0);
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.getSize(0);
        Color.alpha(0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getTapTimeout();
        android.os.Process.myTid();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumDrawingCacheSize();
        PointF.length(0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.getMaxKeyCode();
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0', 0);
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getTapTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.lastIndexOf("", '0');
        ExpandableListView.getPackedPositionChild(0L);
        AudioTrack.getMaxVolume();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getZoomControlsTimeout();
        SystemClock.uptimeMillis();
        ViewConfiguration.getMaximumDrawingCacheSize();
        AudioTrack.getMaxVolume();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        PointF.length(0.0F, 0.0F);
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getOffsetAfter("", 0);
        Color.alpha(0);
        ViewConfiguration.getTapTimeout();
        SystemClock.elapsedRealtimeNanos();
        android.os.Process.myPid();
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.lastIndexOf("", '0', 0, 0);
        Color.red(0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.getMaxKeyCode();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Color.blue(0);
        ImageFormat.getBitsPerPixel(0);
        ExpandableListView.getPackedPositionGroup(0L);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        View.resolveSize(0, 0);
        AudioTrack.getMinVolume();
        TextUtils.indexOf("", '0');
        Color.blue(0);
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.indexOf("", "");
        PointF.length(0.0F, 0.0F);
        KeyEvent.getModifierMetaStateMask();
        Color.green(0);
        Color.alpha(0);
        KeyEvent.normalizeMetaState(0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getMinimumFlingVelocity();
        Color.green(0);
        ViewConfiguration.getPressedStateDuration();
        View.resolveSize(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getTouchSlop();
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getKeyRepeatDelay();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getEdgeSlop();
        Color.red(0);
        TextUtils.getOffsetAfter("", 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getTouchSlop();
        ExpandableListView.getPackedPositionForGroup(0);
        Color.red(0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getScrollFriction();
        TextUtils.getOffsetAfter("", 0);
        Color.red(0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getLongPressTimeout();
        TypedValue.complexToFloat(0);
        Color.rgb(0, 0, 0);
        Color.green(0);
        ViewConfiguration.getTouchSlop();
        TextUtils.getTrimmedLength("");
        TextUtils.lastIndexOf("", '0', 0);
        android.os.Process.myTid();
        ExpandableListView.getPackedPositionForChild(0, 0);
        Color.alpha(0);
        View.resolveSizeAndState(0, 0, 0);
        View.MeasureSpec.getMode(0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        // With View.combineMeasuredStates(0, 0) returning 0, and any jump-tap timeout below 65536
        // shifting to 0, this slice is chars 1585 to 1587.
        int primaryOffset = 1585 - View.combineMeasuredStates(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        // The comparison chain maps the volume to -1, 0 or 1; AudioTrack.getMinVolume returns 0.0,
        // so the key is 5398.
        char primaryKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5398);
        int primaryLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
        Object[] primaryResult = new Object[1];
        decode(primaryOffset, primaryKey, primaryLength, primaryResult);
        // intern returns the pooled instance, so an equal string from elsewhere compares identical
        // with ==.
        primaryText = ((String) primaryResult[0]).intern();
        emptyText = "";
        // TextUtils.indexOf of an empty string within an empty string is 0, so this slice starts
        // at 1588 and runs 18 chars, ending just before 1606.
        int secondaryOffset = TextUtils.indexOf("", "") + 1588;
        // The thread id shifted right by 22 is 0 for any id below 4194304, so the key depends on
        // the calling thread's id.
        char secondaryKey = (char) (android.os.Process.myTid() >> 22);
        int secondaryLength = TextUtils.indexOf("", "") + 18;
        Object[] secondaryResult = new Object[1];
        decode(secondaryOffset, secondaryKey, secondaryLength, secondaryResult);
        secondaryText = ((String) secondaryResult[0]).intern();
        // When the zero adjustments hold, the three label slices start at 1606 (42 chars), 1648
        // (47) and 1695 (45); the last ends at 1740, the size of encodedChars.
        int firstLabelOffset = 1606 - Gravity.getAbsoluteGravity(0, 0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Any thread time of 0 or more maps to 1, giving key 0; -1 gives -1 and anything lower
        // gives -2, which the char cast turns into 65535 or 65534.
        char firstLabelKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        int firstLabelLength = 42 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        String[] labels = new String[3];
        Object[] firstLabelResult = new Object[1];
        decode(firstLabelOffset, firstLabelKey, firstLabelLength, firstLabelResult);
        labels[0] = ((String) firstLabelResult[0]).intern();
        int secondLabelOffset = TextUtils.indexOf("", "", 0) + 1648;
        char secondLabelKey = (char) (39672 - ImageFormat.getBitsPerPixel(0));
        int secondLabelLength = 47 - TextUtils.indexOf("", "", 0);
        Object[] secondLabelResult = new Object[1];
        decode(secondLabelOffset, secondLabelKey, secondLabelLength, secondLabelResult);
        labels[1] = ((String) secondLabelResult[0]).intern();
        int thirdLabelOffset = Gravity.getAbsoluteGravity(0, 0) + 1695;
        // getCapsMode with reqModes 0 returns 0, so this key is 0.
        char thirdLabelKey = (char) TextUtils.getCapsMode("", 0, 0);
        int thirdLabelLength = 45 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] thirdLabelResult = new Object[1];
        decode(thirdLabelOffset, thirdLabelKey, thirdLabelLength, thirdLabelResult);
        labels[2] = ((String) thirdLabelResult[0]).intern();
        // Arrays.asList gives a fixed-size view backed by labels: set works, but add and remove
        // throw UnsupportedOperationException.
        stringList = Arrays.asList(labels);
        // A single HoldStill instance, created at class initialization and shared by every reader
        // of this final field.
        uxMode = new IdScan.AutocaptureUXMode.HoldStill();
        // With staticStep at 1, this stores (1 + 103) % 128 = 104.
        staticCounter = (staticStep + 103) % 128;
    }

    // Builds a method name from the byte table, walking it by the given seeds
    private static String decodeName(short indexSeed, short valueSeed, byte lengthSeed) {
        // value starts at 112 - valueSeed and index at 4 - 2 * indexSeed; with the all-zero seeds
        // decode passes, that is 112 and 4.
        int value = 112 - valueSeed;
        int index = 4 - indexSeed * 2;
        int tripled = lengthSeed * 3;
        byte[] table = decodeTable;
        // The result holds 1 - 3 * lengthSeed bytes, so lengthSeed must be 0 or negative: 0 gives
        // one byte, -4 gives 13, and a positive seed gives a negative size and throws
        // NegativeArraySizeException.
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int position;
        // With no table, the first byte becomes last - index and index moves one place on; in both
        // paths writing starts at position 0.
        if (table == null) {
            int next = index;
            next++;
            value = -index + last;
            index = next;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass stores the running value and then subtracts the next table byte from it; the
        // table is read only after the first byte is written, so a one-byte result never touches
        // it.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor puts 0 in each char's upper byte, so every byte becomes
                // one char from 0 to 255, and negative bytes land at 128 to 255.
                return new String(result, 0);
            }
            position++;
            byte step = table[index];
            index++;
            value = -step + value;
        }
    }

    public static void loadEncodedChars() {
        try {
            char[] chars = new char[1740];
            // The ISO-8859-1 bytes are read as big-endian pairs, two bytes per char, so filling
            // 1740 chars needs 3480 bytes; fewer makes get throw BufferUnderflowException, which
            // rethrow passes on.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1740);
            encodedChars = chars;
            decodeKey = 4643289238239737249L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initTable() {
        // This leaves decodeTable non-null, so decodeName takes its table path, and decode passes
        // the table's length as a seed.
        decodeTable = new byte[]{};
        tableMarker = 76;
    }

    // Decodes length chars starting at offset of the encoded table into out[0]
    private static void decode(int offset, char key, int length, Object[] out) {
        try {
            // Both loops read cursor.position, but this method only resets it to 0; the advance
            // method invoked after each char is what moves it forward, so each loop ends only if
            // that call does.
            DecodeCursor cursor = new DecodeCursor();
            // First pass: each encoded char becomes a long through two reflective calls. Second
            // pass: those longs are narrowed into the output chars.
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable failure;
            while (true) {
                int position = cursor.position;
                // Once every position holds a long, the second pass starts again from position 0.
                if (position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    // In the first call outerCounter is 0, so innerCounter becomes 107.
                    innerCounter = (outerCounter + 107) % 128;
                    while (true) {
                        int charPosition = cursor.position;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Continuing the first call, 107 + 85 = 192 sets outerCounter to 64 and is
                        // even, so the else branch copies the char; innerCounter then becomes (64
                        // + 119) % 128 = 55.
                        int step = innerCounter + 85;
                        outerCounter = step % 128;
                        if (step % 2 != 0) {
                            // The cast keeps only the low 16 bits of the transformed long.
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // The advance method is cached under this id. On a miss it is
                                // resolved from an offset, a key, a length, a second id, a name
                                // from decodeName and two Object parameter types, then invoked
                                // statically with the cursor in both slots.
                                Object method = MethodCache.get(-202801232);
                                if (method == null) {
                                    int methodOffset = 779 - TextUtils.indexOf("", '0', 0, 0);
                                    char methodKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 36216);
                                    int methodLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 26;
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = MethodCache.resolve(methodOffset, methodKey, methodLength, 835745107,
                                            decodeName(zero, seed, (byte) seed),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            int trap = 68 / 0;
                        } else {
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MethodCache.get(-202801232);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int methodOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 779;
                                    char methodKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36216);
                                    int methodLength = 26 - (ViewConfiguration.getTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = MethodCache.resolve(methodOffset, methodKey, methodLength, 835745107,
                                            decodeName(zero, seed, (byte) seed),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        innerCounter = (outerCounter + 119) % 128;
                    }
                    // The inner loop ends only by returning or by breaking after storing a
                    // failure, so control reaches here only with failure set.
                    break;
                }
                // offset is added to position, so the slice runs from encodedChars[offset] to
                // encodedChars[offset + length - 1]; a slice that goes past index 1739 throws
                // ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + position];
                Object[] args;
                Object method;
                try {
                    // The char is boxed as an Integer to match the single int parameter of the
                    // method looked up here.
                    args = new Object[]{(int) encoded};
                    method = MethodCache.get(788787256);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long widened;
                try {
                    if (method == null) {
                        int methodOffset = 997 - TextUtils.indexOf("", "", 0, 0);
                        char methodKey = (char) KeyEvent.normalizeMetaState(0);
                        int methodLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 20;
                        // The name seeds come from the table's length: an empty table gives
                        // valueSeed 0 and lengthSeed -4, which asks decodeName for 13 bytes.
                        byte tableLength = (byte) decodeTable.length;
                        method = MethodCache.resolve(methodOffset, methodKey, methodLength, -314901797,
                                decodeName((byte) 0, tableLength, (byte) (tableLength - 4)), new Class[]{intType});
                    }
                    // The result must be a Long; getClass turns a null result into a
                    // NullPointerException at this point instead of at the transform call.
                    widened = (Long) ((Method) method).invoke(null, args);
                    widened.getClass();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The transform takes the widened char, the position, decodeKey and the caller's
                // key as long, long, long and int, and returns the long stored for this position.
                long index = position;
                long seed = decodeKey;
                long value;
                try {
                    Object[] transformArgs = new Object[4];
                    transformArgs[3] = (int) key;
                    transformArgs[2] = seed;
                    transformArgs[1] = index;
                    transformArgs[0] = widened;
                    Object transform = MethodCache.get(-113121165);
                    if (transform == null) {
                        int methodOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1530;
                        char methodKey = (char) (KeyEvent.keyCodeFromString("") + 63471);
                        int methodLength = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                        byte zero = (byte) 0;
                        // The name seeds here are indexSeed 0, valueSeed 3 and lengthSeed 0, which
                        // gives a one-byte name.
                        byte shifted = (byte) (zero + 3);
                        String name = decodeName(zero, shifted, (byte) (shifted - 3));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        transform = MethodCache.resolve(methodOffset, methodKey, methodLength, 997778064, name, types);
                    }
                    value = (Long) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = value;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = MethodCache.get(-202801232);
                    if (advance == null) {
                        int methodOffset = TextUtils.indexOf("", "", 0, 0) + 780;
                        char methodKey = (char) (KeyEvent.keyCodeFromString("") + 36216);
                        int methodLength = Gravity.getAbsoluteGravity(0, 0) + 26;
                        byte zero = (byte) 0;
                        byte zeroSeed = (byte) zero;
                        advance = MethodCache.resolve(methodOffset, methodKey, methodLength, 835745107,
                                decodeName(zero, zeroSeed, (byte) zeroSeed),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // continue moves on to the next position, so the break below is reached only
                    // when the advance call failed.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invocation wraps exceptions thrown by the target in
            // InvocationTargetException, so the cause is thrown when there is one, and otherwise
            // the recorded throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves this method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through as is; the
        // RuntimeException return type lets callers write throw rethrow(...), which tells the
        // compiler the path ends.
        throw (T) thrown;
    }
}
