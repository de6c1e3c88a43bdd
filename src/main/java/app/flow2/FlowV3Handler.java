/*
 * Runs an authentication flow from a start URL: it fetches a flow-control JSON document, then
 * replays the requests that document describes, following redirects by hand, and turns the outcome
 * into a result string. The constructor validates the start URL and keeps it. execute does the
 * network work through the FlowSession, records each URL it visits as a step on the AuthContext,
 * and reads timeouts and switches from that context's config. When cookie management is on,
 * mergeCookies keeps the flow control's Cookie header up to date between hops. Results take the
 * form tmt_flow_<flowId>__<vfp>, except that a redirect carrying a different VFP token returns
 * that token alone.
 */
package app.flow2;

import app.auth2.AuthContext;
import request.HttpRequest;
import response.HttpResponse;
import session.FlowSession;
import status.HttpStatus;
import strings.UrlBuilder;

import com.torrinix.sdk.core.LogLevel;
import com.torrinix.sdk.core.a_2;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.HttpRequest.RequestType;
import com.torrinix.sdk.mobileauth.internal.AuthLocalException;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlowV3Handler extends BaseFlow {

    public static final a_2 log2 = new a_2("flowV3");

    public final String startUrl;

    /**
     * validateUrl runs before the field is assigned, so a rejected URL throws AuthLocalException
     * and no handler is built.
     */
    public FlowV3Handler(String str) throws AuthLocalException {
        validateUrl(str);
        this.startUrl = str;
    }

    /**
     * Rebuilds the Cookie header from the cookies already sent plus those the response sets, and a
     * response value replaces one of the same name. For example, a header "a=1; b=2" and a
     * response "set-cookie: b=3; Path=/" give a=1 and b=3, joined in HashMap order. The merged
     * value is written into requestConfig.headers in place.
     */
    public static void mergeCookies(RequestConfig requestConfig, HttpResponse httpResponse) {
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap hashMap2 = requestConfig.headers;
        Object obj = hashMap2.get("Cookie");
        String str = "";
        // A missing Cookie header counts as empty, so the split below yields a single empty piece,
        // which is skipped.
        if (obj == null) {
            obj = str;
        }
        for (String str2 : ((String) obj).split(";")) {
            String trim = str2.trim();
            if (!trim.isEmpty()) {
                // The split happens at the first '=' only, so a value that contains '=' stays
                // whole; pairs with an empty value are dropped.
                String[] split2 = trim.split("=", 2);
                if (split2.length > 1 && !split2[1].isEmpty()) {
                    hashMap.put(split2[0], split2[1]);
                }
            }
        }
        for (Map.Entry<String, String> entry : ((Map<String, String>) httpResponse.headers).entrySet()) {
            String str3 = (String) entry.getKey();
            String str4 = (String) entry.getValue();
            // Only header keys that start with lower-case set-cookie match, and the cookie
            // attributes after the first ';' are ignored.
            if (str3.startsWith("set-cookie")) {
                String[] split3 = str4.split(";")[0].trim().split("=", 2);
                if (split3.length > 1 && !split3[1].isEmpty()) {
                    hashMap.put(split3[0], split3[1]);
                }
            }
        }
        for (Map.Entry<String, String> entry2 : hashMap.entrySet()) {
            str = str + ((String) entry2.getKey()) + "=" + ((String) entry2.getValue()) + "; ";
        }
        // If no cookie survives, the existing header is left unchanged rather than cleared.
        if (str.isEmpty()) {
            return;
        }
        // drop the trailing "; "
        hashMap2.put("Cookie", str.substring(0, str.length() - 2));
    }

    @Override
    public final String execute(FlowSession flowSession, AuthContext authContext) {
        try {
            BaseFlow.getClientId(startUrl);
            // Any VFP token in the start URL becomes the baseline that later redirect targets are
            // compared against.
            String firstVfp = BaseFlow.getVfpToken(startUrl);
            String uri = startUrl;
            int statusCode;
            String statusMessage;
            String body;
            try {
                authContext.addStep(uri);
                HttpRequest httpRequest = new HttpRequest(uri, RequestType.GET);
                // The timeout comes from the connection-timeout setting, with 10000 as the
                // default.
                httpRequest.timeout = ((Number) authContext.config.get(Number.class, 10000, "connection-timeout")).intValue();
                HttpResponse httpResponse = flowSession.send(new HttpRequest(httpRequest));
                statusCode = httpResponse.statusCode;
                statusMessage = (String) httpResponse.statusMessage;
                body = (String) httpResponse.body;
            } catch (IOException e) {
                throw new AuthLocalException(ErrorCode.GENERIC_COMMUNICATION_ERROR, e);
            }
            if (!HttpStatus.isSuccessful(statusCode)) {
                log2.d("error response code: %d %s", statusCode, statusMessage);
                log2.a("error response body: %s", body);
                // throwForStatus always throws
                BaseFlow.throwForStatus(statusCode);
                throw null;
            }
            RequestConfig flowControl;
            try {
                // The first response body must be the flow-control JSON; if it fails to parse, the
                // error becomes AUTH_INVALID_RESPONSE.
                flowControl = RequestConfig.parse(body);
            } catch (JSONException e) {
                throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, e);
            }
            log2.d("flow control response code: %d %s", statusCode, statusMessage);
            log2.d("flow control response body: %s", body);

            // Follow the flow control's redirects by hand, up to its redirect limit
            String redirectUrl = flowControl.url;
            // The count starts at -1 and is incremented first, so the first pass runs with 0. With
            // maxRedirects 2, the passes run with counts 0, 1, 2 and 3, and a redirect on count 3
            // raises "too many redirects".
            int redirectCount = -1;
            while (redirectCount <= flowControl.maxRedirects) {
                redirectCount++;
                authContext.addStep(redirectUrl);
                HttpResponse response;
                try {
                    HttpRequest request = new HttpRequest(redirectUrl, flowControl.method);
                    request.timeout = ((Number) authContext.config.get(Number.class, 10000, "connection-timeout")).intValue();
                    // A body is sent only for POST, and only when the flow control supplies a
                    // non-empty one.
                    if (flowControl.method == RequestType.POST) {
                        String requestBody = flowControl.body;
                        if (requestBody != null && !requestBody.isEmpty()) {
                            request.body = requestBody;
                        }
                    }
                    HashMap headers = flowControl.headers;
                    if (headers != null) {
                        // mergeCookies later writes into this same flowControl.headers map, so the
                        // next hop sends the merged Cookie header.
                        request.headers = headers;
                    }
                    request.followRedirects = flowControl.followRedirects;
                    response = flowSession.send(new HttpRequest(request));
                    if (flowControl.manageCookies) {
                        mergeCookies(flowControl, response);
                    }
                } catch (IOException e) {
                    Object[] objArr = {e.getMessage()};
                    LogLevel logLevel = LogLevel.ERROR;
                    log2.e(logLevel, "%s", objArr);
                    throw new AuthLocalException(ErrorCode.GENERIC_COMMUNICATION_ERROR, e);
                }
                int responseCode = response.statusCode;
                log2.a("Response Status: %d", responseCode);
                // A status inside the inclusive range redirectMin..redirectMax counts as a
                // redirect, for example 302 with a range of 300..399.
                if (flowControl.redirectMin <= responseCode && flowControl.redirectMax >= responseCode) {
                    log2.a("%s", "Redirect confirmed");
                    if (redirectCount > flowControl.maxRedirects) {
                        throw new AuthLocalException(ErrorCode.GENERIC_COMMUNICATION_ERROR, "too many redirects");
                    }
                    // The location header is read by its lower-case key, and the next pass
                    // requests this URL.
                    redirectUrl = (String) ((Map) response.headers).get("location");
                    log2.a("Redirect URI: %s", redirectUrl);
                    // The first non-null VFP seen becomes the baseline. A later redirect carrying
                    // a different VFP ends the flow and returns that bare token instead of the
                    // tmt_flow_ form.
                    if (!authContext.config.isEnabled("skip-vfp-detection")) {
                        log2.a("%s", "NO_SKIP_VFP_DETECTION");
                        String redirectVfp = BaseFlow.getVfpToken(redirectUrl);
                        log2.a("VFP from URL: %s", redirectVfp);
                        if (firstVfp == null) {
                            log2.a("%s", "First VFP is NULL");
                            firstVfp = redirectVfp;
                        } else {
                            log2.a("%s", "First VFP is NOT NULL");
                            if (redirectVfp != null && !redirectVfp.equals(firstVfp)) {
                                log2.a("jumping out of redirect loop with different vfp: %s", redirectVfp);
                                return redirectVfp;
                            }
                        }
                    }
                    continue;
                }
                // Any status that is neither a redirect nor a success is treated as an error.
                if (!HttpStatus.isSuccessful(responseCode)) {
                    log2.d("error response code: %d %s", response.statusCode, (String) response.statusMessage);
                    log2.a("error response body: %s", (String) response.body);
                    // throwForStatus always throws
                    BaseFlow.throwForStatus(responseCode);
                    throw null;
                }
                log2.a("%s", "OK confirmed");
                String vfpPath = flowControl.vfpPath;
                String vfp;
                // When vfpPath is set, the VFP must be found in the JSON body. Otherwise it starts
                // empty and is filled in below.
                if (vfpPath != null && !vfpPath.isEmpty()) {
                    log2.a("%s", "FlowControl VFP Path is defined");
                    String responseBody = (String) response.body;
                    BaseFlow.log.a("jsonPath: " + vfpPath, new Object[0]);
                    BaseFlow.log.a("Response Body: " + responseBody);
                    try {
                        JSONObject object = new JSONObject(responseBody);
                        // Walk the dot-separated path down to the VFP value
                        lookup: {
                            if (!vfpPath.isEmpty()) {
                                if (!vfpPath.contains(".")) {
                                    vfp = object.getString(vfpPath);
                                } else {
                                    // A key missing at some level is skipped without descending.
                                    // So a.b.c finds c under a when b is absent, and a path whose
                                    // last key is missing yields null. A non-object at an
                                    // intermediate key raises JSONException.
                                    String[] keys = vfpPath.split("\\.");
                                    for (int index = 0; index < keys.length; index++) {
                                        if (object.has(keys[index])) {
                                            if (index + 1 >= keys.length) {
                                                vfp = object.getString(keys[index]);
                                                break lookup;
                                            }
                                            object = object.getJSONObject(keys[index]);
                                        }
                                    }
                                    vfp = null;
                                }
                            } else {
                                vfp = null;
                            }
                        }
                        // The error message includes the whole response body.
                        if (vfp == null) {
                            BaseFlow.log.a("VFP could not be found in JSON Response");
                            throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, "Received unknown payload: " + responseBody);
                        }
                        BaseFlow.log.a("VFP found in JSON Response");
                    } catch (JSONException e) {
                        throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, e);
                    }
                    log2.a("VFP extracted is%s", vfp);
                } else {
                    vfp = "";
                }
                // An empty VFP, which comes from having no vfpPath or from an empty string at the
                // path, is filled by forwarding the response or by readVfp. When return-data is
                // present and non-empty, its string form is passed to forwardResponse.
                if (vfp.isEmpty()) {
                    if (authContext.config.isEnabled("forward-mno-response")) {
                        Object returnData = authContext.config.get(Object.class, null, "return-data");
                        log2.d("inside forward mno response", new Object[0]);
                        vfp = returnData == null || String.valueOf(returnData).isEmpty()
                                ? BaseFlow.forwardResponse(response, "", authContext)
                                : BaseFlow.forwardResponse(response, String.valueOf(returnData), authContext);
                    } else {
                        vfp = BaseFlow.readVfp(response);
                    }
                }
                // For example, flowId 7 and vfp abc give tmt_flow_7__abc.
                return new StringBuilder("tmt_flow_").append(flowControl.flowId).append("__").append(vfp).toString();
            }
            // Reached only if the loop body never runs, which happens when maxRedirects is below
            // -1. Every pass of the loop ends in a return, a throw or a continue while the count
            // is still within the limit.
            return UrlBuilder.build(new StringBuilder("tmt_flow_"), flowControl.flowId, "__");
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as-is while
        // the compiler treats the call as throwing nothing checked.
        throw (T) thrown;
    }
}
