package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * The server's answer that no face was found in an uploaded capture. A capture step that fails with
 * it as its cause is told apart by IncodeException.isFacesNotFoundServerError.
 */
public class AccountPlugin extends BaseRemoteException {
}
