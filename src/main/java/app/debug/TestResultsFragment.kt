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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.fragment_test_results, container, false)
        // The shared state must be set before this fragment is created, or the `!!` throws.
        val state = DoctorAppState.instance!!

        val summary = state.summary
        val textView = contentView.findViewById<TextView>(R.id.text)
        val imageView: ImageView = contentView.findViewById<ImageView>(R.id.image)

        // This is a statement `when`, so a current view of any other type leaves the text and
        // image unset.
        when (state.session.currentView()) {
            is NativeView -> {
                val nativeTests = summary.nativeView
                // A missing summary gets the same failure text and image as failed checks.
                if (nativeTests != null) {
                    // The session's ordinal picks which checks count. doctorSession must be
                    // non-null, and any ordinal other than 0 or 1 throws.
                    val success = when (DoctorAppState.instance!!.doctorSession!!.ordinal) {
                        0 -> {
                            nativeTests.check1 &&
                                    nativeTests.check2 &&
                                    nativeTests.check3 &&
                                    nativeTests.check4 &&
                                    nativeTests.check5 &&
                                    nativeTests.check6
                        }
                        1 -> {
                            // check11 matters only when check10 is true; with check10 false,
                            // checks 7 to 9 alone decide.
                            nativeTests.check7 &&
                                    nativeTests.check8 &&
                                    nativeTests.check9 &&
                                    (!nativeTests.check10 ||
                                            nativeTests.check11)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (success) {
                        textView.text =
                            "You have successfully completed tests for your native framework."
                        imageView.setImageBitmap(DoctorAppState.instance!!.bitmaps.load("native_test_success"))
                    } else {
                        textView.text =
                            "Your native framework tests failed and were not completed."
                        imageView.setImageBitmap(DoctorAppState.instance!!.bitmaps.load("native_test_failure"))
                    }
                } else {
                    textView.text = "Your native framework tests failed and were not completed."
                    imageView.setImageBitmap(DoctorAppState.instance!!.bitmaps.load("native_test_failure"))
                }
            }
            is WebView2 -> {
                val webViewTests = summary.webViewView
                if (webViewTests != null) {
                    val success = when (DoctorAppState.instance!!.doctorSession!!.ordinal) {
                        0 -> {
                            webViewTests.check1 &&
                                    webViewTests.check2 &&
                                    webViewTests.check3
                        }
                        1 -> {
                            // For ordinal 1, only check1 and check4 count, so check2 and check3
                            // are ignored.
                            webViewTests.check1 &&
                                    webViewTests.check4
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (success) {
                        textView.text =
                            "You have successfully completed tests for your web view framework."
                        imageView.setImageBitmap(
                            DoctorAppState.instance!!.bitmaps.load("web_view_test_success")
                        )
                    } else {
                        textView.text =
                            "Your web view tests failed and were not completed."
                        imageView.setImageBitmap(
                            DoctorAppState.instance!!.bitmaps.load("web_view_test_failure")
                        )
                    }
                } else {
                    textView.text = "Your web view tests failed and were not completed."
                    imageView.setImageBitmap(
                        DoctorAppState.instance!!.bitmaps.load("web_view_test_failure")
                    )
                }
            }
        }

        val button1 = contentView.findViewById<Button>(R.id.button1)
        button1.text = "Continue testing"
        // The click and touch listeners get the same number, so both handlers act for the same
        // button.
        button1.setOnClickListener(ButtonClickListener(2))
        button1.setOnTouchListener(ButtonTouchListener(2))

        val button2 = contentView.findViewById<Button>(R.id.button2)
        button2.text = "Open test results"
        button2.setOnClickListener(ButtonClickListener(1))
        button2.setOnTouchListener(ButtonTouchListener(1))

        // button1 gets the filled rectangle and button2 the empty one; both are loaded by name
        // from the shared bitmap store.
        button1.background =
            BitmapDrawable(
                resources,
                DoctorAppState.instance!!.bitmaps.load("rectangle_full_regular")
            )

        button2.background =
            BitmapDrawable(
                resources,
                DoctorAppState.instance!!.bitmaps.load("rectangle_empty_regular")
            )

        return contentView
    }
}
