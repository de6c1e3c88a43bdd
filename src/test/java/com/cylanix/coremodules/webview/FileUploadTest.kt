package com.cylanix.coremodules.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web form's file input opens Android's picker, and the picked file goes back to the page. */
@RunWith(RobolectricTestRunner::class)
class FileUploadTest : AppStartTest() {
    @Test
    fun pickedFileReachesThePage() {
        val activity = StartApp.startLauncher().activity
        val webView = StartApp.findWebView(activity.window.decorView)!!
        val picked = mutableListOf<Array<Uri?>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }

        assertTrue(shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { picked += it }, params))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/photo/1")))

        assertEquals(listOf("content://media/photo/1"), picked.single()!!.map { it.toString() })
    }
}
