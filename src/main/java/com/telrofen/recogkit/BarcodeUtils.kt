/*
 * Picks the barcode whose quad encloses the largest area by sorting a copy of the map's values by
 * area, descending, and taking the first.
 */
package com.telrofen.recogkit

object BarcodeUtils {

    @JvmStatic
    fun getMostProminentBarcode(barcodes: HashMap<String, IdCaptureKit.BarcodeQuad>): IdCaptureKit.BarcodeQuad {
        // An empty map gives an empty array, so get(0) throws.
        return barcodes.values.toTypedArray().sortedArrayWith(Comparator { a, b -> compare(a, b) }).get(0)
    }

    // Orders by quad area, largest first
    private fun compare(a: IdCaptureKit.BarcodeQuad, b: IdCaptureKit.BarcodeQuad): Int {
        return QuadUtils.getQuadArea(b.quad) - QuadUtils.getQuadArea(a.quad)
    }
}
