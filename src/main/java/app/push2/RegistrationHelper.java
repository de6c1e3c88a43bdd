package app.push2;

import android.content.Context;

import app.beacons.Beacon;

import app.inapp.Logger2;
import app.net.PinnedSocketFactory;
import app.net.PublicKeyPinningTrustManager;
import ie.imobile.extremepush.network.ResponseListener;
import prefs.PreferenceUtils;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push server's HTTP client and the requests that are sent through it directly. configure
 * builds the client once (user agent, push-domain hostname check, and the given public keys pinned
 * by PublicKeyPinningTrustManager); the request tasks call ensureConfigured before they use httpClient.
 */
public final class RegistrationHelper {
    public static OkHttpClient httpClient;

    private RegistrationHelper() {
    }

    public static synchronized void configure(Context context, Set publicKeys) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(String.valueOf(System.getProperty("http.agent"))))
                .hostnameVerifier(new XtremepushHostnameVerifier(appContext, 0));
        if (publicKeys != null && !publicKeys.isEmpty()) {
            // The trust manager compares the server's leaf key with the given pins.
            PublicKeyPinningTrustManager trustManager = new PublicKeyPinningTrustManager();
            trustManager.pinnedKeys = publicKeys;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                PinnedSocketFactory socketFactory = new PinnedSocketFactory();
                socketFactory.setDelegate(sslContext);
                builder.sslSocketFactory(socketFactory, trustManager);
            } catch (GeneralSecurityException e) {
                Logger2.debug("B", "Public key pinning not set up: " + e);
            }
        }
        httpClient = builder.build();
    }

    /** Builds the client without pins when configure has not run yet. */
    public static synchronized void ensureConfigured(Context context) {
        if (httpClient == null) {
            configure(context, Collections.emptySet());
        }
    }

    /** Registers this device with the push server; listener gets the reply with the device id. */
    public static void register(Context context, ResponseListener listener) {
        post(context, "/push/api/deviceCreate", listener, () -> PushBodyFactory.buildDeviceCreate(context));
    }

    /** Registration when the device has no id yet: the same request, answered to listener. */
    public static void registerListener(Context context, ResponseListener listener) {
        register(context, listener);
    }

    /** Sends the tag map (tag name to value) as a tags hit. */
    public static void sendRequest(Context context, ResponseListener listener, Map tags) {
        post(context, "/push/api/tagsHit", listener, () -> PushBodyFactory.buildTagsHitMap(context, tags));
    }

    /** The beacon and region events go to the endpoint named by their type, e.g. /push/api/locationHit. */
    public static void sendBeaconHit(Context context, ResponseListener listener, Beacon beacon, long timestamp) {
        post(context, "/push/api/iBeaconHit", listener, () -> eventBody(PushBodyFactory.buildBeaconHit(context, beacon), timestamp));
    }

    public static void sendBeaconExit(Context context, ResponseListener listener, Beacon beacon, long timestamp) {
        post(context, "/push/api/iBeaconExit", listener, () -> eventBody(PushBodyFactory.buildBeaconExit(context, beacon), timestamp));
    }

    /** A beacon event carries the time it was seen rather than the time it is sent. */
    private static RequestBody eventBody(JSONObject event, long timestamp) throws JSONException {
        event.put("timestamp", timestamp);
        return PushBodyFactory.eventBody(event);
    }

    private interface BodySource {
        RequestBody build() throws JSONException;
    }

    private static void post(Context context, String path, ResponseListener listener, BodySource source) {
        String url = PreferenceUtils.getServerUrl(context) + path;
        try {
            ensureConfigured(context);
            Request request = new Request.Builder().url(url).post(source.build()).build();
            httpClient.newCall(request).enqueue(listener);
            Logger2.debug("B", "Sent request to: " + url);
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            Logger2.debug("B", e.toString());
        }
    }
}
