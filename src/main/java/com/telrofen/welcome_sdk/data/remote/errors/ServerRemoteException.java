/*
 * Stateless BaseRemoteException subtype; a catch of the base type also receives it.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class ServerRemoteException extends BaseRemoteException {
}
