/*
 * Holds the settings for an HTTP request sequence, read from a JSON string by parse. parse first
 * sets defaults, then overrides each one from its JSON key when present, so absent keys keep their
 * defaults and mistyped ones raise JSONException. first_uri is the only key that must be present.
 */
package app.flow2;

import com.torrinix.sdk.mobileauth.HttpRequest$RequestType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestConfig {
    /**
     * Header names mapped to string values; never null after parse, but possibly empty.
     */
    public HashMap headers;
    public HttpRequest$RequestType method;
    public int minRedirectStatus;
    public String firstUri;
    public String requestId;
    /**
     * Null when the JSON has no uri_stack key; otherwise holds its entries in order.
     */
    public ArrayList uriStack;
    public String requestBody;
    public int maxRedirectStatus;
    public boolean enableCookies;
    public boolean enableDynamicHeaders;
    public int maxRedirects;

    public static RequestConfig parse(String str) throws JSONException {
        String value;
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.method = HttpRequest$RequestType.GET;
        requestConfig.vfpPath = "token";
        requestConfig.minRedirectStatus = 300;
        requestConfig.maxRedirectStatus = 399;
        requestConfig.enableCookies = false;
        requestConfig.enableDynamicHeaders = true;
        requestConfig.maxRedirects = 10;
        JSONObject jsonObject = new JSONObject(str);
        if (jsonObject.has("request_id")) {
            requestConfig.requestId = jsonObject.getString("request_id");
        }
        if (jsonObject.has("mno_token")) {
            jsonObject.getString("mno_token");
        }
        if (jsonObject.has("mno")) {
            jsonObject.getString("mno");
        }
        if (jsonObject.has("expires")) {
            jsonObject.getInt("expires");
        }
        // getString throws JSONException when first_uri is missing, so parsing fails without it.
        requestConfig.firstUri = jsonObject.getString("first_uri");
        if (jsonObject.has("uri_stack")) {
            JSONArray jsonArray = jsonObject.getJSONArray("uri_stack");
            requestConfig.uriStack = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                requestConfig.uriStack.add(jsonArray.getString(i));
            }
        }
        Boolean hasHeaders = Boolean.FALSE;
        requestConfig.headers = new HashMap();
        if (jsonObject.optString("headers") != "" && !jsonObject.isNull("headers")) {
            JSONObject headersObject = jsonObject.getJSONObject("headers");
            for (int i2 = 0; i2 < headersObject.names().length(); i2++) {
                String string = headersObject.names().getString(i2);
                Object obj = headersObject.get(string);
                // Strings are kept as they are, Integer and Float values become their decimal
                // text, and any other type, such as a Boolean, becomes an empty string.
                if (obj instanceof String) {
                    value = (String) obj;
                } else if (obj instanceof Integer) {
                    value = String.valueOf(((Integer) obj).intValue());
                } else {
                    value = obj instanceof Float ? String.valueOf((Float) obj) : "";
                }
                requestConfig.headers.put(string, value);
                hasHeaders = Boolean.TRUE;
            }
        }
        if (jsonObject.has("request_body")) {
            requestConfig.requestBody = jsonObject.getString("request_body");
        }
        if (jsonObject.has("command")) {
            // The command is upper-cased before the enum lookup, so lowercase names are accepted;
            // a name with no matching constant throws IllegalArgumentException.
            requestConfig.method = HttpRequest$RequestType.valueOf(jsonObject.getString("command").toUpperCase());
        }
        if (jsonObject.has("vfp_path")) {
            requestConfig.vfpPath = jsonObject.getString("vfp_path");
        }
        if (jsonObject.has("redirect_status_minimum")) {
            requestConfig.minRedirectStatus = jsonObject.getInt("redirect_status_minimum");
        }
        if (jsonObject.has("redirect_status_maximum")) {
            requestConfig.maxRedirectStatus = jsonObject.getInt("redirect_status_maximum");
        }
        if (jsonObject.has("enable_cookies")) {
            requestConfig.enableCookies = jsonObject.getBoolean("enable_cookies");
        }
        if (jsonObject.has("enable_dynamic_headers")) {
            requestConfig.enableDynamicHeaders = jsonObject.getBoolean("enable_dynamic_headers");
        }
        if (jsonObject.has("maximum_redirects")) {
            requestConfig.maxRedirects = jsonObject.getInt("maximum_redirects");
        }
        // When no header entries were read, dynamic headers are forced on, overriding even an
        // enable_dynamic_headers value of false.
        if (!hasHeaders.booleanValue()) {
            requestConfig.enableDynamicHeaders = true;
        }
        return requestConfig;
    }

    /**
     * Defaults to "token"; replaced by the vfp_path value when that key is present.
     */
    public String vfpPath;
}
