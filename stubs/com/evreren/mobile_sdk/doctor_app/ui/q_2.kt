/*
 * Stand-in for the PX SDK's doctor-app start of the native screens' tests (com.evreren.mobile_sdk.doctor_app.ui,
 * renamed vendor SDK, not served), [p] its one instance. No collector can be reached here, so none of the
 * native checks can run: the session's native results stay unset, and the doctor moves on to the native
 * tests' results view (app.session.DoctorActionRunnable, step 3).
 */
package com.evreren.mobile_sdk.doctor_app.ui

import android.os.Handler
import android.os.Looper
import app.session.DoctorActionRunnable
import app.session.DoctorAppState

class q_2 private constructor() : () -> Unit {
    override fun invoke() {
        val state = DoctorAppState.instance ?: return
        Handler(Looper.getMainLooper()).post(DoctorActionRunnable(state, 3))
    }

    companion object {
        @JvmField
        val p = q_2()
    }
}
