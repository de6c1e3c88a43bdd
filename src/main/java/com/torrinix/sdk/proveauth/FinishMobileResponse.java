package com.torrinix.sdk.proveauth;

/**
 * Mobile finish response model
 */
public class FinishMobileResponse extends AuthResponse
{
}
