/*
 * Wraps a reference to IncodeWelcome.setBiometricConsentContent as a one-argument function bound
 * to a given receiver.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BiometricConsentContentReference   (receiver: Any?
   ) :  FunctionReferenceImpl(1, receiver, IncodeWelcome::class.java, "setBiometricConsentContent", "setBiometricConsentContent(Lcom/telrofen/welcome_sdk/data/remote/beans/ResponseConsent;)V", 0), Function1<ResponseConsent?, kotlin.Unit> {
    override fun invoke(p0: ResponseConsent?){
      // The cast fails when the bound receiver is not an IncodeWelcome.
      return (this.receiver as IncodeWelcome).setBiometricConsentContent(p0)
    }
}
