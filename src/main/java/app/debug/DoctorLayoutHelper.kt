package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity

/**
 * The doctor's choice of tests: a button for the native screens' tests and one for the web view's.
 * A tap lays the button's stand-in (its fake button) over it and then starts those tests.
 */
class DoctorLayoutHelper : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_doctor_tests, container, false)
        layout.findViewById<Button>(R.id.visible_web_button)!!.setOnClickListener(FakeButtonClickListener(this, layout, 0))
        layout.findViewById<Button>(R.id.visible_native_button)!!.setOnClickListener(FakeButtonClickListener(this, layout, 1))
        return layout
    }

    companion object {
        /**
         * Shows [fakeButton] in place of [visibleButton] within [layout] and, once it is shown, runs
         * [onShown] (the start of the tests) for the doctor screen [activity].
         */
        @JvmStatic
        fun showFakeButton(
            activity: PXDoctorActivity,
            layout: View,
            fakeButton: Button,
            visibleButton: Button,
            onShown: () -> Unit,
        ) {
            fakeButton.text = visibleButton.text
            fakeButton.alpha = 0f
            fakeButton.visibility = View.VISIBLE
            visibleButton.visibility = View.INVISIBLE
            fakeButton.animate().alpha(1f).setListener(AnimationEndListener {
                if (!activity.isFinishing) onShown()
            })
        }
    }
}
