/*
 * Stand-in for the PX SDK's doctor-app start of the web view's tests (com.evreren.mobile_sdk.doctor_app.ui,
 * renamed vendor SDK, not served), [p] its one instance. No collector can be reached here, so none of the
 * web view checks can run: the session's web view results stay unset, and the doctor moves on to the web
 * view tests' results view (app.session.DoctorActionRunnable, step 0).
 */
package com.evreren.mobile_sdk.doctor_app.ui

import android.os.Handler
import android.os.Looper
import app.session.DoctorActionRunnable
import app.session.DoctorAppState

class r_2 private constructor() : () -> Unit {
    override fun invoke() {
        val state = DoctorAppState.instance ?: return
        Handler(Looper.getMainLooper()).post(DoctorActionRunnable(state, 0))
    }

    companion object {
        @JvmField
        val p = r_2()
    }
}
