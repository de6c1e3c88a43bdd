package com.telrofen.welcome_sdk;

import okhttp3.ResponseBody;

public interface HealthService {
    /**
     * Relative path "health" resolves against the slash-terminated base url.
     */
    @ef.f_2("health")
    Tb.m<ResponseBody> getHealth(@ef.i_2("x-api-key") String apiKey, @ef.i_2("api-version") String apiVersion);
}
