package com.cylanix.core.libs.accountbiometrics.model

import capabilities.BiometricCapabilityMethodsCompanion

/**
 * The methods of the page's account-biometrics topic; [rawName] is the method name the page sends.
 */
enum class BiometricCapabilityMethods(val rawName: String) {
    GET_AVAILABILITY("get-availability"),
    SET_CREDENTIALS("set-credentials"),
    GET_CREDENTIALS("get-credentials"),
    DELETE_CREDENTIALS("delete-credentials"),
    PROMOTE_AND_SET_CREDENTIALS("promote-and-set-credentials");

    /** The name the capability advertises for this method. */
    fun methodName(): String = rawName

    companion object : BiometricCapabilityMethodsCompanion()
}
