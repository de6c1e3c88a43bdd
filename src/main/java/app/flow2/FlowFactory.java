/*
 * Chooses and runs an authentication flow based on the query parameters of a URL. createFlow
 * checks the URL in a fixed order: a testVfp parameter wins, then pfflow=2 with Base64 JSON data,
 * then pfflow=3 or a URL mentioning flowcontrol, and anything else becomes the legacy flow.
 * runFlow builds the flow from the started session, executes it, and wraps either the returned
 * string or the exception in a FlowResult, so failures reach the caller as a result rather than as
 * a throw.
 */
package app.flow2;

import android.util.Base64;

import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.internal.AuthLocalException;

import app.auth2.AuthContext;
import app.camera.BindingHelper;
import future.FlowResult;
import session.FlowSession;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlowFactory {
    public static final com.torrinix.sdk.core.a_2 log = new com.torrinix.sdk.core.a_2("ProveSDK");

    public static BaseFlow createFlow(String url) throws AuthLocalException {
        BaseFlow flow;
        int i = TestVfpFlow.version;
        LinkedHashMap urlParams = BindingHelper.parseQuery(url);
        if (urlParams.containsKey("testVfp")) {
            String clientId = BaseFlow.getClientId(url);
            LinkedHashMap urlParams2 = BindingHelper.parseQuery(url);
            long delay = 0;
            // A missing or non-numeric delay parameter leaves the delay at 0, so the test flow
            // returns at once.
            try {
                delay = Long.parseLong((String) urlParams2.get("delay"));
            } catch (Exception ignored) {
            }
            return new TestVfpFlow(delay, (String) urlParams2.get("testVfp"), clientId);
        }
        String flowVersion = (String) urlParams.get("pfflow");
        if ("2".equals(flowVersion)) {
            log.d("flow v2 detected");
            String data = (String) BindingHelper.parseQuery(url).get("data");
            ErrorCode code = ErrorCode.AUTH_MALFORMED_INPUT_DATA;
            if (data == null) {
                throw new AuthLocalException(code, "Invalid flow.v2 data - missing in url");
            }
            JSONObject payload;
            try {
                // Flag 8 selects the URL-safe Base64 alphabet; any decode or JSON parse failure
                // becomes a malformed-input error.
                String decoded = new String(Base64.decode(data, 8));
                DataFlow.log.f("decoded data: %s", new Object[]{decoded});
                payload = new JSONObject(decoded);
            } catch (Exception e) {
                throw new AuthLocalException(code, "Invalid flow.v2 data - cannot parse as json");
            }
            String flowUrl;
            try {
                flowUrl = payload.getString("url");
            } catch (JSONException e) {
                throw new AuthLocalException(code, "Invalid flow.v2 data - missing url field");
            }
            // The vfp value is not used here; the call only rejects payloads that lack a vfp
            // field.
            try {
                payload.getString("vfp");
            } catch (JSONException e) {
                throw new AuthLocalException(code, "Invalid flow.v2 data - missing vfp field");
            }
            JSONObject flowData;
            try {
                flowData = payload.getJSONObject("data");
            } catch (JSONException e) {
                throw new AuthLocalException(code, "Invalid flow.v2 data - missing data field");
            }
            payload.optJSONObject("att-1004");
            flow = new DataFlow(flowUrl, flowData);
        } else if ("3".equals(flowVersion) || url.toLowerCase().contains("flowcontrol")) {
            log.d("flow v3 detected");
            // Only the exact substring "&pfflow=3" is removed; a pfflow=3 given as the first
            // parameter stays in the URL.
            String v3Url = url.replace("&pfflow=3", "");
            // The URL is passed through BindingHelper.normalizeUrl unless its r parameter equals
            // "f".
            String target = !"f".equals(BindingHelper.parseQuery(v3Url).get("r")) ? BindingHelper.normalizeUrl(v3Url) : v3Url;
            flow = new FlowV3Handler(target);
        } else {
            log.d("flow v1 detected");
            String target = !"f".equals(BindingHelper.parseQuery(url).get("r")) ? BindingHelper.normalizeUrl(url) : url;
            flow = new LegacyFlow(target);
        }
        return flow;
    }

    /**
     * Any Exception from building or executing the flow is logged with its message and stack
     * trace, then stored as the result's error instead of being thrown.
     */
    public final FlowResult runFlow(io.sentry.internal.debugmeta.c_2 startedSession, AuthContext fullAuthContext) {
        Exception error;
        try {
            String vfp;
            try {
                vfp = createFlow((String) startedSession.c).execute((FlowSession) startedSession.b, fullAuthContext);
            } catch (Exception e) {
                log.a("Flow Exception: %s", new Object[]{e.getMessage()});
                log.a("stacktrace: %s", e.getStackTrace());
                throw e;
            }
            FlowResult result = new FlowResult();
            // The value is stored only while the latch count is above zero, and countDown then
            // releases anyone waiting on the result.
            synchronized ((CountDownLatch) result.latch) {
                if (((CountDownLatch) result.latch).getCount() > 0L) {
                    result.value = vfp;
                    ((CountDownLatch) result.latch).countDown();
                }
            }
            return result;
        } catch (Exception e) {
            error = e;
        }
        FlowResult result = new FlowResult();
        synchronized ((CountDownLatch) result.latch) {
            if (((CountDownLatch) result.latch).getCount() > 0L) {
                result.error = error;
                ((CountDownLatch) result.latch).countDown();
            }
        }
        return result;
    }
}
