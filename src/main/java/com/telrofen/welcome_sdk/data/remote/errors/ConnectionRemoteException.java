/*
 * Stateless BaseRemoteException subtype that callers tell apart only by its type.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class ConnectionRemoteException extends BaseRemoteException {
}
