/*
 * Stateless Throwable, not a BaseRemoteException, so it needs its own catch.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class ResponseException extends Throwable {
}
