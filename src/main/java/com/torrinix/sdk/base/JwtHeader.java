/*
 * Holds the alg and kid fields of a JWT header, built either from a decoded JSON map or directly.
 * toJson writes them back as JSON with typ fixed to JWT.
 */
package com.torrinix.sdk.base;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class JwtHeader {

    private static final String ALGO_FIELD = "alg";
    private static final String KEY_FIELD = "kid";
    private static final String TYPE_FIELD = "typ";

    private final Gson gson = new Gson();
    private final String keyId;
    private final String algo;

    public JwtHeader(Map<String, Object> args) {
        // A non-string value under kid or alg throws ClassCastException here.
        this((String) args.get(KEY_FIELD), (String) args.get(ALGO_FIELD));
    }

    public JwtHeader(String keyId, String algo) {
        // The algorithm is required; null throws NullPointerException at construction. A header
        // need not name a key, so keyId may be null.
        this.keyId = keyId;
        this.algo = Objects.requireNonNull(algo);
    }

    public String getAlgorithm() {
        return algo;
    }

    public String getKeyId() {
        return keyId;
    }

    public String toJson() {
        Map<String, String> header = new HashMap<>();
        // Gson drops null map values by default, so a null keyId leaves kid out. Field order
        // follows HashMap iteration, not the order of the put calls.
        header.put(KEY_FIELD, keyId);
        header.put(ALGO_FIELD, algo);
        header.put(TYPE_FIELD, "JWT");
        return gson.toJson(header);
    }

}
