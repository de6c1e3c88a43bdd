/*
 * Builds one shared Retrofit client for the health endpoint and hands it out through a static
 * instance. The constructor gets a builder with timeouts and an optional request interceptor,
 * applies SSL pinning for the URL, then createRetrofit adds the base URL, call adapter and
 * converter and yields the HealthService that checkHealth calls.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.commons.serializers.ConverterFactoryProvider;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DelegatingFactory;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.interceptors.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import io.reactivex.Observable;

public final class HealthApiClient {
    private final HealthService api;
    private final ConverterFactoryProvider converterFactory = new ConverterFactoryProvider();
    /**
     * Set by whichever getInstance call runs first; later calls return it and ignore their url and
     * flag.
     */
    private static HealthApiClient instance;
    // Counters rewritten on every call; their values only steer the branches below.
    private static int step = 1;
    private static int counter;

    /**
     * Always asks for the request interceptor. With counter at its initial 0, next is 43, which is
     * odd, so step becomes 43, the instance is built and counter ends at (43 + 123) % 128 = 38.
     */
    public static HealthApiClient getInstance(String url) {
        int next = counter + 43;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (instance == null) {
            instance = new HealthApiClient(url, true);
        }
        HealthApiClient current = instance;
        counter = (step + 123) % 128;
        return current;
    }

    public static HealthApiClient getInstance(String url, boolean useInterceptor) {
        if (instance == null) {
            instance = new HealthApiClient(url, useInterceptor);
            counter = (step + 37) % 128;
        }
        HealthApiClient current = instance;
        counter = (step + 5) % 128;
        return current;
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the URL goes through
     * addTrailingSlash first; the relative path health then resolves under it, so base/api becomes
     * base/api/health.
     */
    private Retrofit createRetrofit(String url, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(StringUtils.addTrailingSlash(url));

        DelegatingFactory factory = new DelegatingFactory(new bf.g_2(0));

        builder.addCallAdapterFactory(factory);

        builder.addConverterFactory(this.converterFactory.getFactory());
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();
        counter = (step + 101) % 128;
        return retrofit;
    }

    private HealthApiClient(String url, boolean useInterceptor) {
        OkHttpClient.Builder baseClient = getBaseClient(useInterceptor);
        baseClient.build();
        // Pinning is applied to the builder before the next build, so the client handed to
        // Retrofit carries whatever enableSSLPinning configured.
        NetworkUtils.enableSSLPinning(baseClient, url);
        OkHttpClient build = baseClient.build();
        this.api = (HealthService) createRetrofit(url, build).b(HealthService.class);
    }

    private static OkHttpClient.Builder getBaseClient(boolean useInterceptor) {
        // Connect, read and write each time out after 30 seconds; the interceptor is added only
        // when asked for.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        if (useInterceptor) {
            counter = (step + 15) % 128;
            builder.addInterceptor(RequestInterceptor.getInstance());
        }
        counter = (step + 5) % 128;
        return builder;
    }

    public Observable<ResponseBody> checkHealth(String apiKey) {
        int a = counter + 61;
        step = a % 128;
        int b = a % 2;
        HealthService service = this.api;

        if (b == 0) {
            service.getHealth(apiKey, "1.0");
            throw null;
        }

        // Sends GET health with the key in x-api-key and a fixed api-version of 1.0.
        Observable<ResponseBody> health = service.getHealth(apiKey, "1.0");

        step = (counter + 111) % 128;
        return health;
    }
}
