/*
 * Stateless Throwable outside the BaseRemoteException hierarchy, so catching that base misses it.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public final class FinalRemoteException extends Throwable {
}
