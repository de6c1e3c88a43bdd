/*
 * Shared static helpers for the authentication flows: reading a token from a JSON response body or
 * from URL query parameters, turning an error status into an AuthLocalException, checking URL
 * syntax, and packing a whole HTTP response into one encoded string. Subclasses and FlowFactory
 * call them without an instance. extractPayload relies on extractToken for the field lookup, and
 * getClientId falls back to getVfpToken.
 */
package app.flow2;

import android.util.Base64;

import com.torrinix.sdk.core.a_2;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.internal.AuthLocalException;

import app.auth2.AuthContext;
import app.camera.BindingHelper;
import http.HttpResponse;
import text.UrlBuilder;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFlow implements Flow2 {
    public static final a_2 log = new a_2("flowBase");

    /**
     * A body that is not JSON, or has no recognised token field, becomes an AUTH_INVALID_RESPONSE
     * error carrying the raw body or the parse exception.
     */
    public static String extractPayload(HttpResponse response) throws AuthLocalException {
        String body = (String) response.body;
        try {
            String token = extractToken(new JSONObject(body));
            if (token != null) {
                return token;
            }
            throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, "Received unknown payload: " + body);
        } catch (JSONException e) {
            throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, e);
        }
    }

    /**
     * The cid query parameter wins; without it the vfp or token parameter is used, and null comes
     * back when none is present.
     */
    public static String getClientId(String url) {
        String clientId = (String) BindingHelper.parseQuery(url).get("cid");
        if (clientId != null) {
            return clientId;
        }
        String vfpToken = getVfpToken(url);
        return vfpToken;
    }

    public static String getVfpToken(String url) {
        LinkedHashMap urlParams = BindingHelper.parseQuery(url);
        String vfp = (String) urlParams.get("vfp");
        if (vfp == null) {
            return (String) urlParams.get("token");
        }
        return vfp;
    }

    /**
     * optString gives an empty string for absent keys, so emptiness tests presence; vfp takes
     * priority, then token, then reconcilation_token, the key spelled as written. A present
     * correlation_id is combined with the token through UrlBuilder.concat, with "..." as the
     * middle argument.
     */
    public static String extractToken(JSONObject obj) {
        String vfp = obj.optString("vfp");
        if (!vfp.isEmpty()) {
            return vfp;
        }
        String token = obj.optString("token");
        String correlationId = obj.optString("correlation_id");
        if (!token.isEmpty()) {
            if (correlationId.isEmpty()) {
                return token;
            }
            return UrlBuilder.concat(correlationId, "...", token);
        }
        String reconciliationToken = obj.optString("reconcilation_token");
        if (!reconciliationToken.isEmpty()) {
            if (correlationId.isEmpty()) {
                return reconciliationToken;
            }
            return UrlBuilder.concat(correlationId, "...", reconciliationToken);
        }
        return null;
    }

    /**
     * Always throws: 404 maps to bad credentials, 410 to an expired key, and any other status, 200
     * included, to an invalid-response error naming that status.
     */
    public static void checkStatus(int status) throws AuthLocalException {
        if (status == 404) {
            throw new AuthLocalException(ErrorCode.AUTH_BAD_CREDENTIALS);
        }
        if (status != 410) {
            throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, "Unsupported response status=" + status);
        }
        throw new AuthLocalException(ErrorCode.AUTH_VFP_KEY_EXPIRED);
    }

    /**
     * Only checks that java.net.URL accepts the string, which requires a known protocol; the
     * parsed URL is discarded.
     */
    public static void validateUrl(String url) throws AuthLocalException {
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            throw new AuthLocalException(ErrorCode.AUTH_MALFORMED_INPUT_DATA, "Malformed url " + url);
        }
    }

    /**
     * returnData must be non-null; it is added only when non-empty and the context config contains
     * "return-data", otherwise it is just logged and dropped.
     */
    public static String encodeResponse(HttpResponse httpResponse, String returnData, AuthContext fullAuthContext) throws AuthLocalException {
        JSONObject response = new JSONObject();
        try {
            response.put("status", httpResponse.status);
            response.put("statusText", (String) httpResponse.statusText);
            response.put("headers", new JSONObject((Map) httpResponse.headers));
            response.put("body", (String) httpResponse.body);
            if (!returnData.isEmpty()) {
                if (fullAuthContext.config.contains("return-data")) {
                    try {
                        response.put("return-data", returnData);
                    } catch (JSONException e) {
                        log.d("could not insert return-data into JSON object");
                        throw new AuthLocalException(ErrorCode.GENERIC_UNKNOWN_REASON, e);
                    }
                } else {
                    log.d("there is additional data but no field");
                }
            }
            // Flags 10 combine URL_SAFE and NO_WRAP, giving a single line of URL-safe Base64 over
            // the "mno-resp:" prefix followed by the JSON text.
            return Base64.encodeToString(("mno-resp:" + response).getBytes(StandardCharsets.UTF_8), 10);
        } catch (JSONException e2) {
            throw new AuthLocalException(ErrorCode.GENERIC_UNKNOWN_REASON, e2);
        }
    }
}
