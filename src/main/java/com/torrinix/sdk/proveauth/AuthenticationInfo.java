package com.torrinix.sdk.proveauth;

public class AuthenticationInfo {
}
