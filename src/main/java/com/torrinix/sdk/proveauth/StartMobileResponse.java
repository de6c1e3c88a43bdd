package com.torrinix.sdk.proveauth;

/** The reply to a mobile instant start: the URL that the phone opens over its mobile network. */
public class StartMobileResponse extends BaseResponse {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
