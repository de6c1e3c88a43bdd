package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's calls on its identity server: each sends the session's token in the hardware-id header of the
 * {@link OmniApi} call and reads the answer into its bean.
 */
public class RemoteDataSource {
    private static final MediaType JSON = MediaType.get("application/json");

    private final OmniApi api;

    public RemoteDataSource(OmniApi api) {
        this.api = api;
    }

    /**
     * The callers' opaque-key dispatchers: the key alone chooses the call that runs, and no key is decoded here,
     * so none is served.
     */
    public static Object route(int key, Object[] args, int noise0, int noise1, int keyComplement, int noise2, int noise3) {
        throw new UnsupportedOperationException("opaque route key " + key + " is not decoded");
    }

    public static Object dispatch(int key, Object[] args, int noise0, int noise1, int keyComplement, int noise2, int noise3) {
        throw new UnsupportedOperationException("opaque dispatch key " + key + " is not decoded");
    }

    private static RequestBody body(JSONObject json) {
        return RequestBody.create(JSON, json.toString());
    }

    private static JSONObject json(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        return api.addDocumentId(token, body(json("documentId", documentId))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseSuccess> addName(String token, String name) {
        return api.addName(token, body(json("name", name))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseSuccess> addPhone(String token, String phone, boolean checkboxServices,
            boolean checkboxMarketing) {
        return api.addPhone(token, body(json("phone", phone, "checkboxServices", checkboxServices,
                "checkboxMarketing", checkboxMarketing))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String customerToken) {
        return api.deleteCustomer(token, customerToken).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<FlowIndexes> fetchFlowIndexes(String token) {
        return api.getOnboardingFlowIndexes(token).map(FlowIndexes::parse).toObservable();
    }

    public Single<ResponseBody> getPublicKeyE2EE(String token) {
        return api.getE2eeKey(token);
    }

    public Observable<ResponseSuccess> addUserConsent(String token, String positiveResponseTitle,
            String negativeResponseTitle, boolean send) {
        return api.addUserConsent(token, body(json("positiveResponseTitle", positiveResponseTitle,
                "negativeResponseTitle", negativeResponseTitle, "send", send))).map(ResponseSuccess::parse).toObservable();
    }

    public Single<ResponseSuccess> signCombinedConsent(String token, ConsentInfo consentInfo) {
        return api.signCombinedConsent(token, body(json("languageConsentId", consentInfo.getLanguageConsentId(),
                "consents", new JSONObject(consentInfo.getConsents())))).map(ResponseSuccess::parse);
    }

    public Flowable<ResponseSuccess> paymentProof(String token) {
        return api.processPaymentProof(token).map(ResponseSuccess::parse);
    }

    public Observable<ResponseWorkflowInfo> getWorkflowInfo(String token) {
        return api.getWorkflowInfo(token).map(ResponseWorkflowInfo::parse).toObservable();
    }
}
