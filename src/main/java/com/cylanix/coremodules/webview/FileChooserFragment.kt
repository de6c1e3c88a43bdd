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
     * This must be set before the launcher runs, because a non-OK result dereferences it.
     */
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null

    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        // Only non-OK results are handled here, and the callback receives null.
        if (resultCode != Activity.RESULT_OK) filePathCallback!!.onReceiveValue(null)
    }
}
