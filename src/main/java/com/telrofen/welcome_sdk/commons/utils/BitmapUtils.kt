package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** The SDK's picture helpers: decoding a capture at the size it is shown, keeping it as a file and as Base64 text. */
object BitmapUtils {

    /** Decodes [bytes], sampled down by powers of two while the picture stays at least [reqWidth] x [reqHeight]. */
    @JvmStatic
    fun decodeByteArray(bytes: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** Writes [bitmap] as a JPEG named [fileName] into [directory] and returns the file. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, directory: File, fileName: String): File {
        directory.mkdirs()
        val file = File(directory, fileName)
        FileOutputStream(file).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    @JvmStatic
    fun getBitmapFromFile(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)

    /** The JPEG of [bitmap] as Base64 text without line breaks. */
    @JvmStatic
    fun getBase64FromBitmap(bitmap: Bitmap?): String {
        val out = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
