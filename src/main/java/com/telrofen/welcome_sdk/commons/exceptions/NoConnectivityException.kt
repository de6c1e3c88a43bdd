/*
 * Subclass of IOException, so any handler catching IOException also catches it.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

import java.io.IOException

@Keep
class NoConnectivityException : IOException("An Internet connection could not be established")
