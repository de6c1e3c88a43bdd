/*
 * Enumerates the two HTTP request methods, GET and POST, as constants.
 */
package com.torrinix.sdk.mobileauth;

public enum RequestType
{
  GET,
  POST;
}
