/*
 * Downloads an archive with a GET through the assets object's cache request helper, streams the
 * response body into a zip file in the px folder of the app cache directory, then calls
 * onComplete. Request and write failures are caught, so onComplete runs in every case.
 */
package com.evreren.mobile_sdk.doctor_app

import app.http.InternalRequestMethod
import app.session.DoctorAppAssets
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.HashMap

internal class DownloadAssetsLambda(
    private val assetsManager: DoctorAppAssets,
    private val onComplete: () -> Unit
) {

    suspend fun invokeSuspend() {
        try {
            val response = assetsManager.cache.executeRequest(
                "https://vendor.example/artifactory/files/doctor-app-assets/android/2.0/doctor_app.zip",
                InternalRequestMethod.GET,
                HashMap(),
                null,
                false
            ) as HttpResponse

            val inputStream: InputStream = response.body<InputStream>()

            try {
                val zipFile = File(
                    "${assetsManager.context.cacheDir.absolutePath}/px/doctor_app_2.0.zip"
                )

                // Overwrites any existing file; the px folder must already exist, or opening the
                // stream throws.
                FileOutputStream(zipFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } catch (_: Exception) {
            }
        } catch (_: Exception) {
        }
        onComplete()
    }
}
