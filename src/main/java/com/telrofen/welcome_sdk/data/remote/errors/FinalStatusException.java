/*
 * Stateless Throwable, caught apart from BaseRemoteException, with only its type as meaning.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public final class FinalStatusException extends Throwable {
}
