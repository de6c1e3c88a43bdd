package com.cylanix.coremodules.webview

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Fragment that launches the file picker and holds the WebView callback waiting for its result.
 */
class FileChooserFragment : Fragment() {
    /**
     * This must be set before the launcher runs, or the result is not delivered to the page.
     */
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null

    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // The page gets the picked files (one, or several as clip data), or null when the picker
        // was cancelled.
        val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }
        val picked = data?.clipData?.let { clip -> Array<Uri?>(clip.itemCount) { clip.getItemAt(it).uri } }
            ?: data?.data?.let { arrayOf<Uri?>(it) }
        filePathCallback?.onReceiveValue(picked)
    }
}
