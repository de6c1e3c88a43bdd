/*
 * When invoked, runs extractDoctorApp on the given assets object and passes its Boolean to
 * callback.
 */
package com.evreren.mobile_sdk.doctor_app

import app.session.DoctorAppAssets

internal class BooleanCallbackLambda(
    private val checker: DoctorAppAssets,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(checker.extractDoctorApp())
    }

}
