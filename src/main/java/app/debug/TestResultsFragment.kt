/*
 * Builds the result screen for a finished test run from the shared DoctorAppState singleton. The
 * current navigation state picks which group of checks to judge, and the session's ordinal picks
 * which checks in that group count. The outcome selects both the message and a bitmap loaded by
 * name. Every lookup of DoctorAppState.instance and doctorSession is force-unwrapped, so the
 * fragment must only be created after both are set. The two buttons get fixed labels, listeners
 * keyed by an integer, and backgrounds loaded through the same bitmap loader.
 */
package app.debug

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.session.DoctorAppState
import app.session.views.NativeView
import app.session.views.WebView2

/**
 * Shows whether the native or web view tests passed, with buttons to continue testing
 * or open the test results.
 */
class TestResultsFragment : Fragment() {

    /**
     * If the navigation state is neither a NativeView nor a WebView2, neither branch runs and the
     * text and image keep whatever the layout defines.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout parameters.
        val contentView = inflater.inflate(R.layout.fragment_test_results, container, false)
        val state = DoctorAppState.instance!!

        // summary is read once here, so both branches judge the check groups as they stand when
        // the view is created.
        val summary = state.summaryData
        val textView = contentView.findViewById<TextView>(R.id.text)!!
        val imageView: ImageView = contentView.findViewById<ImageView>(R.id.image)!!

        when (state.navigation.state) {
            is NativeView -> {
                // A null primaryChecks falls to the else branch below and shows the same failure
                // text and image as a failed check.
                val nativeTests = summary.primaryChecks
                if (nativeTests != null) {
                    // Any ordinal other than 0 or 1 throws instead of showing a result. For
                    // ordinal 0 only the first six checks decide, so checks seven to ten are
                    // ignored.
                    val success = when (DoctorAppState.instance!!.doctorSession!!.ordinal) {
                        0 -> {
                            nativeTests.firstPassed &&
                                    nativeTests.secondPassed &&
                                    nativeTests.thirdPassed &&
                                    nativeTests.fourthPassed &&
                                    nativeTests.fifthPassed &&
                                    nativeTests.sixthPassed
                        }
                        // Example: with seventh, eighth and ninth passed and tenthChecked false,
                        // the result is success even if tenthPassed is false. With tenthChecked
                        // true, only a tenthPassed equal to true passes.
                        1 -> {
                            // tenthPassed matters only when tenthChecked is true; without it,
                            // checks 7 to 9 alone decide.
                            nativeTests.seventhPassed &&
                                    nativeTests.eighthPassed &&
                                    nativeTests.ninthPassed &&
                                    (!nativeTests.tenthChecked ||
                                            nativeTests.tenthPassed == true)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (success) {
                        textView.text =
                            "You have successfully completed tests for your native framework."
                        imageView.setImageBitmap(DoctorAppState.instance!!.bitmapLoader.loadBitmap("native_test_success"))
                    } else {
                        textView.text =
                            "Your native framework tests failed and were not completed."
                        imageView.setImageBitmap(DoctorAppState.instance!!.bitmapLoader.loadBitmap("native_test_failure"))
                    }
                } else {
                    textView.text = "Your native framework tests failed and were not completed."
                    imageView.setImageBitmap(DoctorAppState.instance!!.bitmapLoader.loadBitmap("native_test_failure"))
                }
            }
            is WebView2 -> {
                // As with the native group, a null secondaryChecks falls to the failure text and
                // image.
                val webViewTests = summary.secondaryChecks
                if (webViewTests != null) {
                    // Ordinal 0 ignores the fourth web check, and ordinals other than 0 or 1
                    // throw.
                    val success = when (DoctorAppState.instance!!.doctorSession!!.ordinal) {
                        0 -> {
                            webViewTests.firstPassed &&
                                    webViewTests.secondPassed &&
                                    webViewTests.thirdPassed
                        }
                        1 -> {
                            // For ordinal 1, only the first and fourth count, so the second and third
                            // are ignored.
                            webViewTests.firstPassed &&
                                    webViewTests.fourthPassed
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (success) {
                        textView.text =
                            "You have successfully completed tests for your web view framework."
                        imageView.setImageBitmap(
                            DoctorAppState.instance!!.bitmapLoader.loadBitmap("web_view_test_success")
                        )
                    } else {
                        textView.text =
                            "Your web view tests failed and were not completed."
                        imageView.setImageBitmap(
                            DoctorAppState.instance!!.bitmapLoader.loadBitmap("web_view_test_failure")
                        )
                    }
                } else {
                    textView.text = "Your web view tests failed and were not completed."
                    imageView.setImageBitmap(
                        DoctorAppState.instance!!.bitmapLoader.loadBitmap("web_view_test_failure")
                    )
                }
            }
        }

        // Each button passes the same integer to its click listener and its touch listener, so
        // both listeners on one button share that key: button1 uses 2 and button2 uses 1.
        val button1 = contentView.findViewById<Button>(R.id.button1)!!
        button1.text = "Continue testing"
        button1.setOnClickListener(ButtonClickListener(2))
        button1.setOnTouchListener(ButtonTouchListener(2))

        val button2 = contentView.findViewById<Button>(R.id.button2)!!
        button2.text = "Open test results"
        button2.setOnClickListener(ButtonClickListener(1))
        button2.setOnTouchListener(ButtonTouchListener(1))

        // button1 gets the filled rectangle bitmap and button2 the empty one. Both are wrapped
        // with this fragment's resources, which needs the fragment attached, as it is during
        // onCreateView.
        button1.background =
            BitmapDrawable(
                resources,
                DoctorAppState.instance!!.bitmapLoader.loadBitmap("rectangle_full_regular")
            )

        button2.background =
            BitmapDrawable(
                resources,
                DoctorAppState.instance!!.bitmapLoader.loadBitmap("rectangle_empty_regular")
            )

        return contentView
    }
}
