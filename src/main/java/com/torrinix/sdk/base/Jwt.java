/*
 * Parses a compact JWT string into a header and claim map, or builds one from parts. Parsing
 * Base64url-decodes the first two dot-separated segments and reads them as JSON with Gson. Claims
 * keep Gson's untyped forms. sign re-encodes the header and payload, signs their dot-joined bytes
 * with the given Signer and appends the encoded signature.
 */
package com.torrinix.sdk.base;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Jwt {

    private static final Charset CHARSET = StandardCharsets.UTF_8;

    private final Gson gson = new Gson();
    private final JwtHeader header;
    private final Map<String, Object> payload;

    @SuppressWarnings("ConstantConditions")
    public Jwt(String jwt) throws JwtDecodingException {
        // split drops a trailing empty segment, so "a.b." yields two parts and is rejected.
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            throw new JwtDecodingException("Invalid JWT, unexpected number of parts");
        }

        // Bad Base64 raises IllegalArgumentException, bad JSON raises JsonSyntaxException and a
        // header without "alg" raises NullPointerException; all are wrapped so callers handle one
        // checked exception.
        try {
            header = new JwtHeader(fromJson(decode(parts[0])));
            payload = fromJson(decode(parts[1]));
        } catch (IllegalArgumentException | JsonSyntaxException | NullPointerException ex) {
            throw new JwtDecodingException("Failed to decode JWT part", ex);
        }
    }

    public Jwt(JwtHeader header, Map<String, Object> payload) {
        this.header = header;
        this.payload = payload;
    }

    private static String decode(String part) {
        byte[] bytes = Base64.decode(part, Base64.URL_SAFE);
        return new String(bytes, CHARSET);
    }

    private static String encode(byte[] bytes) {
        // Omitting padding and line breaks gives the compact segment form used in JWTs.
        byte[] encodedBytes = Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new String(encodedBytes, CHARSET);
    }

    private Map<String, Object> fromJson(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public Boolean getBooleanClaim(String key) {
        return (Boolean) payload.get(key);
    }

    /**
     * The raw claim makes a round trip through JSON, so nested maps or lists become an instance of
     * classOfT. A missing claim serializes to "null" and yields null.
     */
    public <T> T getClaim(String key, Class<T> classOfT) {
        return gson.fromJson(gson.toJson(payload.get(key)), classOfT);
    }

    public JwtHeader getHeader() {
        return header;
    }

    public Double getNumberClaim(String key) {
        // Gson reads JSON numbers into an Object-typed map as Double, hence the cast. A claim of
        // another type throws ClassCastException.
        return (Double) payload.get(key);
    }

    public Map<String, Object> getPayload() {
        return payload;
    }

    public String getStringClaim(String key) {
        return (String) payload.get(key);
    }

    public String sign(Signer signer) throws SigningException {
        String encodedHeader = encode(header.toJson().getBytes(CHARSET));
        String encodedPayload = encode(gson.toJson(payload).getBytes(CHARSET));
        String unsignedToken = encodedHeader + '.' + encodedPayload;

        String encodedSignature = encode(signer.sign(unsignedToken.getBytes(CHARSET)));
        return unsignedToken + '.' + encodedSignature;
    }

}
