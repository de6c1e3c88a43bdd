/*
 * Extends Throwable directly, so catching Exception misses it; the connection, retryable and
 * server exceptions derive from it.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class BaseRemoteException extends Throwable {
}
