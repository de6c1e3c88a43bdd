/*
 * Builds the barcode reader from a barcode enhancement model and returns null if it can't be
 * built. The model directory is resolved first, and `ensureModel` gets the model's file name, hash
 * and raw resource. The reader is built only if the file it returns exists. When install size
 * optimization is on, the model file is deleted after loading.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.app.Application
import android.content.SharedPreferences

import com.telrofen.core_light.R
import com.telrofen.recogkit.BarcodeReaderKit
import com.telrofen.recogkit.RecogKitInitException
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier

import logging.AppLogger

object BarcodeReaderKitProvider {

    fun create(application: Application, sharedPreferences: SharedPreferences): BarcodeReaderKit? {
        // Stays null unless the reader constructor succeeds, so the caller must handle a null
        // result.
        var localBarcodeReaderKit: BarcodeReaderKit? = null
        // Leaves four cores free but uses at least two threads: 8 cores give 4 threads, while 4
        // cores give 0, which is raised to 2.
        val numThreads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2)
        AppLogger.instance.d("numThreads: %s", numThreads)

        val barcodeEnhancementModelFrom = CompletionNotifier.modelDirectory(application)
        val barcodeEnhancementModel = CompletionNotifier.ensureModel(
            application,
            barcodeEnhancementModelFrom,
            "barcode_enhancement_v1_f16.encnnmodelv2",
            "bf175a4b59b17bb0545a59040ec53978960cdad2f7e34e4a4609dabd895f00e4",
            R.raw.barcode_enhancement_v1_f16
        )

        // A missing model file skips construction, so the method returns null.
        if (barcodeEnhancementModel.exists()) {
            try {
                val barcodeReaderKit = BarcodeReaderKit(barcodeEnhancementModel.path)
                // Assigned right after construction, so the reader is still returned if a later
                // step in this block throws RecogKitInitException.
                localBarcodeReaderKit = barcodeReaderKit
                barcodeReaderKit.setNumThreads(numThreads, 0)
                if (IncodeWelcome.instance.isEnabledInstallSizeOptimization) {
                    // The model is already loaded, so its file can be removed to save storage
                    val result = CompletionNotifier.deleteModel(
                        barcodeEnhancementModelFrom,
                        "barcode_enhancement_v1_f16.encnnmodelv2"
                    )
                    AppLogger.instance.d("BarcodeReaderKitAndroid delete Model from storage, result: %s", result)
                }

            } catch (e2: RecogKitInitException) {
                // Only RecogKitInitException is caught and logged; other exceptions reach the
                // caller.
                AppLogger.instance.e(e2, "Couldn't init BarcodeReaderKitAndroid")
            }
        }

        return localBarcodeReaderKit
    }
}
