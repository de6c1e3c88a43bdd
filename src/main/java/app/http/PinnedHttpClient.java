/*
 * Creates one shared Ktor HttpClient, once at class load, that runs on the OkHttp engine. The
 * underlying OkHttpClient pins a single SHA-256 key hash for hosts under evreren.net and is handed
 * to HttpClientConfigurer.
 */
package app.http;

import com.evreren.mobile_sdk.api_data.HttpClientConfigurer;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import app.config.EvreRenSettings;

public abstract class PinnedHttpClient {

    /**
     * client for evreren, backed by an okhttp client with certificate pinning
     */
    public static final HttpClient httpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        String host = EvreRenSettings.host;
        // OkHttp matches "*.evreren.net" against exactly one label below evreren.net. A TLS
        // connection to such a host fails unless a certificate in its chain carries the pinned key
        // hash.
        OkHttpClient okhttp = builder
            .certificatePinner(
                pinner.add("*.evreren.net"
                ,"sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8="
            )
            .build()
        )
            .build();
        httpClient = HttpClientKt.HttpClient(OkHttp.INSTANCE, new HttpClientConfigurer(okhttp));
    }

}
