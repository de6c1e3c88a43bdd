/*
 * Unpacks a zip from the app cache directory into a fixed folder, then serves PNG images from that
 * folder through an in-memory map. extractDoctorApp must succeed before loadBitmap can find any
 * file, because extractedPath stays null until then. Later lookups of the same name come from the
 * map.
 */
package app.session

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.http.PxCollectorClient
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import java.io.File

class DoctorAppAssets(val context: Context) {
    var extractedPath: String? = null
    val cache = PxCollectorClient()

    /**
     * Keyed by the bare name without the .png suffix, and nothing here removes entries, so it
     * grows with each distinct name loaded.
     */
    val bitmapCache = HashMap<String, Bitmap>()

    fun loadBitmap(name: String): Bitmap? {
        // cached bitmaps are returned directly, others are decoded from the extracted folder
        bitmapCache[name]?.let { return it }

        val path = extractedPath
        if (path != null) {
            val file = File("$path/$name.png")
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                bitmapCache[name] = bitmap
                return bitmap
            }
        }

        return null
    }

    fun extractDoctorApp() : Boolean {
        try {
            val assetFilePath = context.getCacheDir().absolutePath + "/px/doctor_app_2.0.zip"
            val assetFile = File(assetFilePath)
            val extractPath = context.getCacheDir().absolutePath + "/px/doctor_app/2.0"
            ResponsibleGamingContent.unzip(assetFile, extractPath)
            // Set only after unzip returns, so a failed extraction leaves the earlier path, null
            // at first, in place.
            extractedPath = extractPath
        } catch (exception: Exception) {
           // Any exception yields false without logging, and loadBitmap keeps returning null for
           // uncached names.
           return false
        }

        return true
    }
}
