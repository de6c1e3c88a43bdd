package com.torrinix.sdk.mobileauth;

/** The codes that AuthLocalException carries. */
public enum ErrorCode {
}
