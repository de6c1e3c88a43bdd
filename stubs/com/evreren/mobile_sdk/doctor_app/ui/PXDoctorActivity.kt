/*
 * Stand-in for the PX SDK's doctor-app screen (com.evreren.mobile_sdk.doctor_app.ui, renamed vendor SDK,
 * not served): a plain screen that the doctor app's fragments and listeners are shown in. [i1] is the
 * screen while it exists; [f] shows or hides its content and then runs the given step.
 */
package com.evreren.mobile_sdk.doctor_app.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class PXDoctorActivity : FragmentActivity() {

    private lateinit var content: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(content)
        i1 = this
    }

    override fun onDestroy() {
        if (i1 === this) {
            i1 = null
        }
        super.onDestroy()
    }

    /** Shows ([visible]) or hides the doctor's content, then runs [onDone]; hiding also closes the screen. */
    fun f(visible: Boolean, onDone: (() -> Unit)?) {
        content.visibility = if (visible) View.VISIBLE else View.GONE
        onDone?.invoke()
        if (!visible) {
            finish()
        }
    }

    companion object {
        /** The doctor screen while it is open. */
        @JvmField
        var i1: PXDoctorActivity? = null

        /** The close button: hides the open doctor screen. */
        @JvmStatic
        fun a(view: View) {
            i1?.f(false, null)
        }
    }
}
