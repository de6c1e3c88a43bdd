/*
 * Click handler that finds a visible and a fake button inside layout and passes them, along with
 * layout and the activity in PXDoctorActivity.i1, to DoctorLayoutHelper.showFakeButton. The mode
 * given at construction decides which button pair and which final argument are used.
 */
package app.debug

import android.view.View
import android.widget.Button
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import com.evreren.mobile_sdk.doctor_app.ui.q_2
import com.evreren.mobile_sdk.doctor_app.ui.r_2

class FakeButtonClickListener(
    val owner: DoctorLayoutHelper,
    val layout: View,
    val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 handles the web view buttons, any other mode the native buttons
        when (mode) {
            0 -> {
                // Both lookups and PXDoctorActivity.i1 are asserted non-null, so a missing view or
                // an unset i1 throws NullPointerException when clicked.
                val targetButton = layout.findViewById<Button>(R.id.visible_web_button)!!
                val iconButton = layout.findViewById<Button>(R.id.fake_web_button)!!
                DoctorLayoutHelper.showFakeButton(
                    PXDoctorActivity.i1!!,
                    layout, iconButton, targetButton, r_2.p
                )
            }
            else -> {
                val targetButton = layout.findViewById<Button>(R.id.visible_native_button)!!
                val iconButton = layout.findViewById<Button>(R.id.fake_native_button)!!
                DoctorLayoutHelper.showFakeButton(
                    PXDoctorActivity.i1!!,
                    layout, iconButton, targetButton, q_2.p
                )
            }
        }
    }
}
