package com.telrofen.welcome_sdk.data.remote

import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.ImageType
import com.telrofen.welcome_sdk.data.remote.api.OmniApi
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import localserver.LocalServer
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * A captured side of a document as the SDK's data layer uploads it: the server takes a picture and refuses what is
 * none, and hands the taken side back among the session's images.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentUploadTest : AppStartTest() {
    private fun remote() = RemoteDataSource(
        Retrofit.Builder().baseUrl("http://localhost:${LocalServer.start()}/").client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(OmniApi::class.java)
    )

    private fun side(file: File) = BackIdScanRequest(
        file, IdCategory.FIRST, CaptureType.AUTO, 1, null, null,
        AssetInfoRequest.Builder().apply { resolution = AssetInfoRequest.Resolution(640, 400) }.build(),
    )

    @Test
    fun aPictureOfTheFrontIsTakenAndWhatIsNoPictureIsRefused() {
        val remote = remote()
        val token = remote.startOnboarding("external-token-doc", "UTC", null, null, null, null).blockingGet().token

        val card = File.createTempFile("front", ".png").apply {
            ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val taken = remote.frontIdScan(token, side(card)).blockingFirst()
        assertTrue(taken.isValid())
        assertNull(taken.failureReason())
        val upload = JSONObject(LocalServer.received.last { it.path == "/omni/add/front-id/v2" }.body)
        assertTrue(upload.getString("metadata").contains("\"width\":640"))
        assertTrue(remote.getImages(token, arrayOf(ImageType.croppedFrontID), false).blockingFirst()
            .getImage(ImageType.croppedFrontID)!!.isNotEmpty())

        val text = File.createTempFile("back", ".png").apply { writeText("not a picture") }
        val refused = remote.backIdScan(token, side(text)).blockingFirst()
        assertFalse(refused.isValid())
        assertEquals("NO_DOCUMENT_DETECTED", refused.failureReason())
        assertNull(remote.getImages(token, arrayOf(ImageType.croppedBackID), false).blockingFirst()
            .getImage(ImageType.croppedBackID))
    }
}
