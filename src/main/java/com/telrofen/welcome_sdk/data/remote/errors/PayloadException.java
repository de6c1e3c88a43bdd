/*
 * Throwable whose LocalPayload is fixed at construction, so a handler that catches it can read
 * that payload back through getPayload.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

import com.telrofen.welcome_sdk.data.local.LocalPayload;

public class PayloadException extends Throwable {

    private final LocalPayload payload;

    public PayloadException(LocalPayload payload) {
        this.payload = payload;
    }

    public final LocalPayload getPayload() {
        return payload;
    }
}
