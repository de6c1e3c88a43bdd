/*
 * Supplies networking objects: Retrofit instances whose base URL comes from
 * StringConstants.secondLabel, OkHttp clients built on a shared interceptor chain with 30-second
 * timeouts, a PublishSubject that receives upload progress, and a progress-reporting interceptor.
 * provideOkHttpClient and provideSecureClient both start from buildClientBuilder; the secure
 * variant also applies NetworkUtils.enableSSLPinning. The constructor's listener is only returned
 * by getConfig, while the client builders use the listener passed in each call. loggingEnabled
 * decides whether HTTP logging is added. Static fields are prepared in the static initializer and
 * read by the reflective helpers at the bottom.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.StringConstants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DelegatingFactory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.RequestIdInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SslPinningInterceptor;
import com.telrofen.welcome_sdk.commons.serializers.ConverterFactoryProvider;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.UploadProgress;
import com.telrofen.welcome_sdk.data.remote.api.ApiClientFactory;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;


public class NetworkModule {
    private static int stateC = 1;
    private static int stateD = 0;
    private static byte[] encodedBytes = null;
    private static int keyConstant = 0;
    private static int decodeLoopState;
    private static int decodeEntryState;
    /**
     * Returned by getConfig. The client builders take their own listener argument instead of
     * reading this field.
     */
    private IncodeWelcome.Listener config;
    private boolean loggingEnabled;
    /**
     * Combined with a second constant in invokeReflective to form the mask XORed into each decoded
     * value.
     */
    private static long seedLong = 8045686594399788700L;

    static {
        // Runs before any static method, so encodedBytes is never null by the time
        // decodeStringConstant reads it.
        initStaticBytes();
        decodeLoopState = 0;
        decodeEntryState = 1;
    }

    public NetworkModule(IncodeWelcome.Listener listener, boolean vbLoggingEnabled) {
        this.config = listener;
        this.loggingEnabled = vbLoggingEnabled;
    }

    /**
     * Computes the percentage in float arithmetic and rounds it. Example: 512 of 2048 bytes gives
     * 51200 / 2048 = 25. If totalBytes is 0, a positive bytesRead gives Infinity, which Math.round
     * turns into Integer.MAX_VALUE, and 0 of 0 gives NaN, which rounds to 0.
     */
    private static void emitProgress(PublishSubject subject, int idx, long bytesRead, long totalBytes, boolean atEnd) {
        stateD = (stateC + 95) % 128;
        // Events are sent only while someone is subscribed. PublishSubject does not replay, so
        // progress reported earlier is lost to later subscribers.
        if (subject.hasObservers()) {
            subject.onNext(new UploadProgress(idx, Math.round((((float) bytesRead) * 100.0f) / ((float) totalBytes))));
            stateD = (stateC + 119) % 128;
        }
    }

    /**
     * Public static entry point for progress reporting; it delegates directly to emitProgress.
     */
    public static void postProgress(PublishSubject subject, int idx, long bytesRead, long totalBytes, boolean atEnd) {
        emitProgress(subject, idx, bytesRead, totalBytes, atEnd);
    }

    /**
     * Uses the same base URL label that provideSecureClient pins.
     */
    public Retrofit provideRetrofit(OkHttpClient client) {
        stateD = (stateC + 57) % 128;
        Retrofit retrofit = buildRetrofit(client, StringConstants.secondLabel);
        int i = stateC + 23;
        stateD = i % 128;
        if (i % 2 != 0) {
            int trap = 74 / 0;
        }
        return retrofit;
    }

    /**
     * Each call creates a new subject. Anything that must share progress events has to receive the
     * same instance.
     */
    public PublishSubject createSubject() {
        stateC = (stateD + 37) % 128;
        PublishSubject publishSubject = new PublishSubject();
        stateC = (stateD + 85) % 128;
        return publishSubject;
    }

    public HttpLoggingInterceptor createLoggingInterceptor() {
        stateC = (stateD + 5) % 128;
        HttpLoggingInterceptor loggingInterceptor = ApiClientFactory.getLoggingInterceptor();
        int i = stateC + 71;
        stateD = i % 128;
        if (i % 2 == 0) {
            return loggingInterceptor;
        }
        throw null;
    }

    @NonNull
    private static Retrofit buildRetrofit(OkHttpClient okHttpClient, String url) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(StringUtils.addTrailingSlash(url));
        DelegatingFactory delegatingFactory = new DelegatingFactory(new bf.g_2(0));
        retrofitBuilder.addCallAdapterFactory(delegatingFactory);
        retrofitBuilder.addConverterFactory(new ConverterFactoryProvider().createConverterFactory());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();
        int i = stateC + 117;
        stateD = i % 128;
        if (i % 2 == 0) {
            return retrofit;
        }
        throw null;
    }

    /**
     * Produces the same Retrofit configuration as provideRetrofit, differing only in which counter
     * it updates.
     */
    public Retrofit provideRetrofitChecked(OkHttpClient client) {
        int i = stateD + 91;
        stateC = i % 128;
        if (i % 2 == 0) {
            buildRetrofit(client, StringConstants.secondLabel);
            throw null;
        }
        Retrofit retrofit = buildRetrofit(client, StringConstants.secondLabel);
        stateC = (stateD + 1) % 128;
        return retrofit;
    }

    /**
     * Builds the shared client configuration. The logging interceptor, if enabled, is added first.
     * Because OkHttp application interceptors run in the order they are added, the logged request
     * is the one seen before the connectivity, API key, header and request-id interceptors change
     * it.
     */
    private OkHttpClient.Builder buildClientBuilder(RequestIdInterceptor requestIdInterceptor, HeaderInterceptor headerInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, ConnectivityInterceptor connectivityInterceptor, @Nullable IncodeWelcome.Listener listener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!(!this.loggingEnabled)) {
            stateC = (stateD + 5) % 128;
            builder.addInterceptor(httpLoggingInterceptor);
        }
        if (listener != null) {
            int firstKey = KeyEvent.keyCodeFromString("") + 12097;
            Object[] result = new Object[1];
            invokeReflective(firstKey, "", result);
            ((String) result[0]).intern();
            int secondKey = Color.rgb(0, 0, 0) + 16809063;
            Object[] secondResult = new Object[1];
            invokeReflective(secondKey, "", secondResult);
            ((String) secondResult[0]).intern();
            // With a listener, its SSL socket factory, trust manager and connection specs replace
            // OkHttp's defaults for this client. Without one, the platform defaults remain.
            builder.sslSocketFactory(listener.sslSocketFactory, listener.trustManager).connectionSpecs(listener.connectionSpecs);
            stateC = (stateD + 3) % 128;
        } else {
            int firstKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12097;
            Object[] result = new Object[1];
            invokeReflective(firstKey, "", result);
            ((String) result[0]).intern();
            int secondKey = KeyEvent.normalizeMetaState(0) + 34129;
            Object[] secondResult = new Object[1];
            invokeReflective(secondKey, "", secondResult);
            ((String) secondResult[0]).intern();
        }
        // Order matters. The connectivity check runs before the API key and headers are attached,
        // and the request-id interceptor sees the request last.
        builder.addInterceptor(connectivityInterceptor).addInterceptor(apiKeyInterceptor).addInterceptor(headerInterceptor).addInterceptor(requestIdInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, read and write timeouts are each 30 seconds. Callers can still change them on
        // the returned builder before build().
        return builder.connectTimeout(30, timeUnit).readTimeout(30, timeUnit).writeTimeout(30, timeUnit);
    }

    @Nullable
    public IncodeWelcome.Listener getConfig() {
        int i = stateC + 123;
        stateD = i % 128;
        if (i % 2 == 0) {
            return this.config;
        }
        throw null;
    }

    /**
     * Builds the shared chain, appends the pinning interceptor last, and configures certificate
     * pinning for the same host label Retrofit uses as its base URL.
     */
    public OkHttpClient provideSecureClient(RequestIdInterceptor requestIdInterceptor, HeaderInterceptor headerInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, ConnectivityInterceptor connectivityInterceptor, @Nullable IncodeWelcome.Listener listener, SslPinningInterceptor sslPinningInterceptor) {
        int i = stateD + 79;
        stateC = i % 128;
        if (i % 2 != 0) {
            OkHttpClient.Builder builder = buildClientBuilder(requestIdInterceptor, headerInterceptor, httpLoggingInterceptor, apiKeyInterceptor, connectivityInterceptor, listener);
            builder.addInterceptor(sslPinningInterceptor);
            NetworkUtils.enableSSLPinning(builder, StringConstants.secondLabel);
            OkHttpClient build = builder.build();
            int next = stateD + 45;
            stateC = next % 128;
            if (next % 2 == 0) {
                int trap = 66 / 0;
            }
            return build;
        }
        OkHttpClient.Builder builder = buildClientBuilder(requestIdInterceptor, headerInterceptor, httpLoggingInterceptor, apiKeyInterceptor, connectivityInterceptor, listener);
        builder.addInterceptor(sslPinningInterceptor);
        NetworkUtils.enableSSLPinning(builder, StringConstants.secondLabel);
        builder.build();
        throw null;
    }

    /**
     * Wraps the given subject in a callback object and passes it to a new RequestIdInterceptor.
     * Each call creates a separate interceptor bound to that subject.
     */
    public RequestIdInterceptor createProgressInterceptor(PublishSubject subject) {
        RequestIdInterceptor requestIdInterceptor = new RequestIdInterceptor(new com.cylanix.libs.geolocationsdk.usecases.e_2(subject, 24));
        int i = stateC + 3;
        stateD = i % 128;
        if (i % 2 != 0) {
            int trap = 3 / 0;
        }
        return requestIdInterceptor;
    }

    /**
     * Builds the same chain as provideSecureClient and also appends sslPinningInterceptor, but
     * does not call NetworkUtils.enableSSLPinning on the builder.
     */
    public OkHttpClient provideOkHttpClient(RequestIdInterceptor requestIdInterceptor, HeaderInterceptor headerInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, ConnectivityInterceptor connectivityInterceptor, @Nullable IncodeWelcome.Listener listener, SslPinningInterceptor sslPinningInterceptor) {
        stateC = (stateD + 9) % 128;
        OkHttpClient.Builder builder = buildClientBuilder(requestIdInterceptor, headerInterceptor, httpLoggingInterceptor, apiKeyInterceptor, connectivityInterceptor, listener);
        builder.addInterceptor(sslPinningInterceptor);
        OkHttpClient build = builder.build();
        stateD = (stateC + 59) % 128;
        return build;
    }

    /**
     * Public, and called from the static initializer. Calling it again replaces encodedBytes with
     * a new empty array and keyConstant with 251.
     */
    public static void initStaticBytes() {
        encodedBytes = new byte[]{};
        keyConstant = 251;
    }

    /**
     * Builds a byte array of length 1 - 4*offset3. Its first byte comes from 98 - offset2, and
     * each later byte adds the next source byte to the running value, reading from index 4 -
     * 4*offset1 onward. When offset3 is 0 the result has one byte, and the source array is not
     * read.
     */
    private static String decodeStringConstant(short offset1, byte offset2, byte offset3) {
        byte[] source = encodedBytes;
        int value = 98 - offset2;
        int length = 1 - offset3 * 4;
        int position = 3 - offset1 * 4;
        byte[] output = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            if (++index == length) {
                // The two-argument String constructor puts 0 in each char's high byte, so each
                // output char equals its byte value taken as unsigned.
                return new String(output, 0);
            }
            position++;
            value += source[position];
        }
    }

    // Decodes the given characters through reflectively resolved helpers and stores the text in result[0].
    private static void invokeReflective(int key, String encoded, Object[] result) {
        // Two passes over the input. The first computes a long for each char through one reflected
        // method and XORs it with a mask; the second copies those values into chars. Neither loop
        // increments state.a itself, so termination depends on the reflected step method that runs
        // after each element.
        try {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            com.d.e.i_2 state = new com.d.e.i_2();
            state.d = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.a = 0;
            Throwable failure;
            while (true) {
                int index = state.a;
                if (index >= chars.length) {
                    char[] output = new char[length];
                    state.a = 0;
                    decodeEntryState = (decodeLoopState + 31) % 128;
                    while (true) {
                        int outIndex = state.a;
                        if (outIndex >= chars.length) {
                            // result[0] is written only after every element is converted. On any
                            // failure it stays unset and the exception is rethrown.
                            result[0] = new String(output);
                            return;
                        }
                        decodeLoopState = (decodeEntryState + 87) % 128;
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // If c(...) returns null, d(...) is called with the method's parameter
                            // types. The result is then invoked with a null receiver, that is, as
                            // a static Method.
                            Object method = com.d.e.b.a_2.c(-860421694);
                            if (method == null) {
                                int first = Gravity.getAbsoluteGravity(0, 0) + 332;
                                char marker = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31957);
                                int third = 26 - (ViewConfiguration.getTouchSlop() >> 8);
                                byte shortArg = (byte) 0;
                                byte byteArg = (byte) (shortArg + 1);
                                method = com.d.e.b.a_2.d(first, marker, third, 244189985, decodeStringConstant(shortArg, byteArg, (byte) (byteArg - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                char ch = chars[index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = com.d.e.b.a_2.c(-1998306883);
                    if (method == null) {
                        int first = 918 - View.combineMeasuredStates(0, 0);
                        char marker = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int third = KeyEvent.getDeadChar(0, 0) + 20;
                        byte shortArg = (byte) 0;
                        byte byteArg = (byte) shortArg;
                        method = com.d.e.b.a_2.d(first, marker, third, 1256016734, decodeStringConstant(shortArg, byteArg, (byte) byteArg),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The mask is the XOR of seedLong and the literal, so changing either constant
                // changes every decoded value.
                decoded[index] = longValue ^ (seedLong ^ 0x3cf06a79abd330b7L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = com.d.e.b.a_2.c(-860421694);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int first = 333 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char marker = (char) (31957 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int third = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 25;
                        byte shortArg = (byte) 0;
                        byte byteArg = (byte) (shortArg + 1);
                        method = com.d.e.b.a_2.d(first, marker, third, 244189985, decodeStringConstant(shortArg, byteArg, (byte) (byteArg - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is unwrapped and thrown when one is present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Because T is erased at run time, this cast lets any Throwable, checked or not, propagate
     * without being declared. The RuntimeException return type lets callers write throw rethrow(x)
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
