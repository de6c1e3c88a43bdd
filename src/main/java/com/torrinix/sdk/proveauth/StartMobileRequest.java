package com.torrinix.sdk.proveauth;

/**
 * Mobile start request model
 */
public class StartMobileRequest
{
}
