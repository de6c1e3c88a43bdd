/*
 * Wraps the ID capture and barcode kits so stages can detect an ID or read a barcode from a frame.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import android.graphics.Point
import androidx.annotation.Keep
import com.telrofen.recogkit.BarcodeReaderKit
import com.telrofen.recogkit.IdCaptureKit

@Keep
class DocumentKitWrapper(
    private val idCaptureKit: IdCaptureKit,
    private val barcodeReaderKit: BarcodeReaderKit
) {
    fun detectId(frame: Bitmap): IdCaptureKit.Result = idCaptureKit.captureId(frame)

    fun readBarcode(bitmap: Bitmap, quad: Array<Point>): BarcodeReaderKit.Barcode {
        // Always reads with the PDF417 format inside the given quad, passing true as the kit's
        // last argument.
        return barcodeReaderKit.read(bitmap, quad, "PDF417", true)
    }
}
