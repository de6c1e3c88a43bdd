/*
 * Builds the text to sign for a request and signs it with the supplied Signer. The text joins
 * method, path, query, content type, challenge and the hex SHA-256 of the body with newline
 * separators, so changing the order or the separator changes every signature. Each call to get()
 * hashes and signs again.
 */
package com.torrinix.sdk.proveauth;

import com.torrinix.sdk.base.CryptoUtils;
import com.torrinix.sdk.base.SigningException;
import com.torrinix.sdk.base.Signer;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

public class SignableRequest {
    private final String method;
    private final String path;
    private final String params;
    private final String contentType;
    private final String challenge;
    private final byte[] body;
    private final Signer signer;

    public SignableRequest(
            String method,
            String path,
            String params,
            String contentType,
            String challenge,
            byte[] body,
            Signer signer
    ) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.contentType = contentType;
        this.challenge = challenge;
        this.body = body;
        this.signer = signer;
    }

    /**
     * Example: a POST to /v1/x with no query, content type application/json and challenge c gives
     * POST, /v1/x, an empty line, application/json and c, each followed by a newline, then the
     * body hash.
     */
    private String getStringToSign() throws NoSuchAlgorithmException {
        String bodyHash = CryptoUtils.toSHA256Hex(body);
        return method + "\n" + path + "\n" + params + "\n" + contentType + "\n" + challenge + "\n" + bodyHash;
    }

    public byte[] get() throws SigningException {
        try {
            String stringToSign = getStringToSign();
            // UTF-8 fixes the byte encoding, so non-ASCII text in any part is turned into bytes
            // the same way on every platform.
            byte[] dataToSign = stringToSign.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return this.signer.sign(dataToSign);
        } catch (NoSuchAlgorithmException e) {
            throw new SigningException("Failed to sign payload", e);
        }
    }
}
