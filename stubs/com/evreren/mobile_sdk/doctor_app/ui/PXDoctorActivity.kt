/*
 * Stand-in for the PX SDK's doctor-app screen (com.evreren.mobile_sdk.doctor_app.ui, renamed vendor SDK,
 * not served): a plain screen that the doctor app's fragments and listeners are shown in, with the
 * loading views (progress image, logo, status and variation texts) that the doctor app hides once
 * it has started. [i1] is the screen while it exists; [f] shows or hides its content and then runs
 * the given step.
 */
package com.evreren.mobile_sdk.doctor_app.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cylanix.container.R

class PXDoctorActivity : FragmentActivity() {

    private lateinit var content: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = FrameLayout(this).apply { id = View.generateViewId() }
        val loading = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { id = R.id.progress_image })
            addView(ImageView(context).apply { id = R.id.logo_image })
            addView(TextView(context).apply { id = R.id.status_text })
            addView(TextView(context).apply { id = R.id.variation_text })
        }
        content.addView(loading)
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
